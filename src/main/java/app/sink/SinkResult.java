package app.sink;

/**
 * How a MessageSink took a message.
 */
public enum SinkResult {
    OK
}
