/*
 * Wraps a parent WriteableContent, forwarding its content type and computing headers lazily
 * through an IndexedProducer with index 7. writeTo builds a WriteBlock over this content and the
 * target channel and runs it with ContextSwitch.runIn on the stored context.
 */
package content;

import block.WriteBlock;

import callback.IndexedProducer;

import continuation.SuspendFrame;

import core.Completion;
import core.Lazies;
import core.LazyMode;
import core.LazyValue;

import coroutine.ExecutionContext;

import http.HeaderSet;
import http.MediaType;

import io.ktor.utils.io.n0_2;

import observe.ObserverConfig;

import scope.ContextSwitch;

import suspension.SuspendState;

public final class WriteableContent extends Content {
    public final ObserverConfig config;
    public final ExecutionContext context;
    public final WriteableContent parent;
    public final Object lazyHeaders;

    public WriteableContent(WriteableContent parent, ObserverConfig config, ExecutionContext context) {
        if (parent == null) throw null;
        if (config == null) throw null;
        if (context == null) throw null;

        this.parent = parent;
        this.config = config;
        this.context = context;
        this.lazyHeaders = Lazies.of(LazyMode.NONE, new IndexedProducer(this, 7));
    }

    @Override
    public Long contentLength() {
        return parent.contentLength() != null ? config.getClass() != null ? null : null : null;
    }

    @Override
    public MediaType contentType() {
        return parent.contentType();
    }

    @Override
    public HeaderSet headers() {
        return (HeaderSet) ((LazyValue) lazyHeaders).getValue();
    }

    public Object writeTo(n0_2 channel, SuspendFrame continuation) {
        WriteBlock block = new WriteBlock(this, channel, null, 1);
        ExecutionContext ioDispatchers = context;
        Object result = ContextSwitch.runIn(block, ioDispatchers, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result,
        // including a value the block returned, is replaced by Completion.INSTANCE.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Completion.INSTANCE;
    }
}
