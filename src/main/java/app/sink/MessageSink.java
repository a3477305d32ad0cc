package app.sink;

/**
 * Takes messages and says how each was taken.
 */
public interface MessageSink {
    SinkResult accept(String msg);
}
