/* Stand-in for the Smaato SDK's configuration (the Smaato ad service is not part of this project). */
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

public final class Config {
    private final LogLevel logLevel;
    private final boolean loggingEnabled;
    private final boolean httpsOnly;

    private Config(LogLevel logLevel, boolean loggingEnabled, boolean httpsOnly) {
        this.logLevel = logLevel;
        this.loggingEnabled = loggingEnabled;
        this.httpsOnly = httpsOnly;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    @Override
    public String toString() {
        return "Config{logLevel=" + logLevel + ", logging=" + loggingEnabled + ", httpsOnly=" + httpsOnly + "}";
    }

    public static final class ConfigBuilder {
        private LogLevel logLevel = LogLevel.ERROR;
        private boolean loggingEnabled;
        private boolean httpsOnly;

        public ConfigBuilder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ConfigBuilder enableLogging(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public ConfigBuilder setHttpsOnly(boolean httpsOnly) {
            this.httpsOnly = httpsOnly;
            return this;
        }

        public Config build() {
            return new Config(logLevel, loggingEnabled, httpsOnly);
        }
    }
}
