package app.sink;

/**
 * The sink results that sinks return.
 */
public class SinkResults {
    public static final SinkResult OK = SinkResult.OK;
}
