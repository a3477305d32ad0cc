/*
 * Accepts each message and drops it, always reporting SinkResults.OK.
 */
package app.sink;

import app.sink.MessageSink;
import app.sink.SinkResult;

public class DiscardingSink implements MessageSink
{
    @Override
    public SinkResult accept(final String msg) {
        return SinkResults.OK;
    }
}
