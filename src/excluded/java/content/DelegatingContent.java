/*
 * Wraps another Content as a channel body, taking the content type from the delegate and building
 * the stream from a producer. readChannel invokes bodyProvider for a t_2, wraps it in an
 * ObservingBlock with DefaultHooks.DEFAULT, starts that block through r0_2.z in RootScope on the
 * stored context, and returns the channel from the result's c field. Headers are computed once, on
 * the first headers() call, through an IndexedProducer with index 6.
 */
package content;

import callback.IndexedProducer;

import core.Lazies;
import core.LazyMode;
import core.LazyValue;

import coroutine.ExecutionContext;

import defaults.DefaultHooks;

import function.Producer;

import hooks.ChannelHook;

import http.HeaderSet;
import http.MediaType;

import io.ktor.utils.io.m;
import io.ktor.utils.io.r0_2;
import io.ktor.utils.io.t_2;

import observe.ObserverConfig;
import observe.ObservingBlock;

import scope.RootScope;

public final class DelegatingContent extends ChannelContent {
    public final Content delegate;
    public final Producer bodyProvider;
    public final ObserverConfig config;
    public final ExecutionContext context;
    /**
     * Holds the LazyValue made by Lazies.of with LazyMode.NONE; headers() casts it back on each
     * call.
     */
    public final Object lazyHeaders;

    public DelegatingContent(Content delegate, Producer bodyProvider, ObserverConfig config, ExecutionContext context) {
        if (delegate == null) throw null;
        if (config == null) throw null;
        if (context == null) throw null;

        this.delegate = delegate;
        this.bodyProvider = bodyProvider;
        this.config = config;
        this.context = context;
        this.lazyHeaders = Lazies.of(LazyMode.NONE, new IndexedProducer(this, 6));
    }

    @Override
    public Long contentLength() {
        return delegate.contentLength() != null ? config.getClass() != null ? null : null : null;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public HeaderSet headers() {
        return (HeaderSet) ((LazyValue) lazyHeaders).getValue();
    }

    @Override
    public t_2 readChannel() {
        // A new body is requested from the producer on every call, so each readChannel starts a
        // separate ObservingBlock.
        t_2 body = (t_2) bodyProvider.invoke();
        if (config == null) throw null;

        ExecutionContext ioDispatchers = this.context;
        if (ioDispatchers == null) throw null;

        ChannelHook hook = DefaultHooks.DEFAULT;
        if (hook == null) throw null;

        ObservingBlock source = new ObservingBlock(body, true, hook, null, 0);

        m channel = (m) r0_2.z(RootScope.INSTANCE, ioDispatchers, source).c;

        return channel;
    }
}
