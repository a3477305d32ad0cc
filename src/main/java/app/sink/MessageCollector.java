/*
 * Collects every accepted message into an in-memory list and hands out copies on request. Both
 * accept and getMessages lock on the list itself, so callers on different threads can add and read
 * at the same time.
 */
package app.sink;

import app.sink.MessageSink;
import app.sink.SinkResult;

import java.util.ArrayList;
import java.util.List;

public class MessageCollector implements MessageSink
{
    final List messages;
    
    public MessageCollector() {
        this.messages = new ArrayList();
    }
    
    @Override
    public SinkResult accept(final String msg) {
        synchronized (this.messages) {
            this.messages.add(msg);
        }
        return SinkResults.OK;
    }
    
    // returns a snapshot copy of the collected messages
    public List getMessages() {
        final List msgs = new ArrayList();
        synchronized (this.messages) {
            msgs.addAll(this.messages);
            return msgs;
        }
    }
}
