package com.aldenor.lockScreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.sink.DiscardingSink;
import app.sink.MessageCollector;
import app.sink.SinkResults;

import com.aldenor.feed.FeedParser;
import com.aldenor.infra.utils.listener.CompletionListener;
import com.aldenor.infra.utils.listener.CompletionNotifier;
import com.aldenor.lockScreen.content.feed.FeedEntry;
import com.aldenor.lockScreen.social.facebook.FacebookConnector;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class MiscPartsTest extends AppTest {

    // Only Items with Text become entries, with the text whole across an entity; the image URL is
    // rescaled to 30 dp (60 px at xhdpi).
    @Test
    @Config(qualifiers = "xhdpi")
    public void feedParserKeepsItemsWithText() throws Exception {
        String xml = "<f:Feed xmlns:f='urn:f'><f:Item><f:Url>u0</f:Url></f:Item><f:Item><f:Text>Stocks &amp; bonds</f:Text>"
                + "<f:Description>d</f:Description><f:Url>u</f:Url><f:Image source='i_90px.png' width='90'/></f:Item></f:Feed>";
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // The feed's elements are in a namespace, and the factory must be made namespace-aware
        // before it creates the parser, because the setting applies only to parsers built
        // afterwards.
        factory.setNamespaceAware(true);
        FeedParser parser = new FeedParser();
        factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes()), parser);
        // The first Item has only a Url and is dropped, leaving one entry.
        assertEquals(1, parser.getItems().size());
        FeedEntry entry = parser.getItems().get(0);
        assertEquals(List.of("Stocks & bonds", "d", "u", "i_60px.png"), List.of(entry.text, entry.description, entry.url, entry.imageUrl));
    }

    // The collector keeps both messages and hands out copies; the discarding sink also answers OK.
    @Test
    public void sinksAnswerOk() {
        MessageCollector collector = new MessageCollector();
        assertEquals(SinkResults.OK, collector.accept("a"));
        collector.accept("b");
        // Taken after two messages; the later accept must not appear in this list.
        List<?> first = collector.getMessages();
        collector.accept("c");
        assertEquals(List.of("a", "b"), first);
        assertEquals(SinkResults.OK, new DiscardingSink().accept("a"));
    }

    // Both listeners hear onComplete, even when one removes itself meanwhile.
    @Test
    public void notifierTellsEachListener() {
        CompletionNotifier notifier = new CompletionNotifier();
        List<String> heard = new ArrayList<>();
        notifier.addListener(new CompletionListener() {
            public void onComplete() {
                heard.add("1");
                // A listener removing itself during notification must not skip or break the call
                // to the second listener.
                notifier.removeListener(this);
            }
        });
        notifier.addListener(() -> heard.add("2"));
        notifier.notifyListeners();
        // The second round reaches only listener 2, giving 1, 2, 2 in all.
        notifier.notifyListeners();
        assertEquals(List.of("1", "2", "2"), heard);
    }

    // The login screen hands the result's token to the callback and finishes; a cancel hands none.
    @Test
    public void facebookLoginHandsTheTokenOver() throws Exception {
        List<String> tokens = new ArrayList<>();
        Activity login = login(tokens);
        // Request code 1 with RESULT_OK and an access_token extra passes that token to the
        // callback.
        shadowOf(login).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("access_token", "tok"));
        assertEquals(List.of("tok"), tokens);
        assertTrue(login.isFinishing());
        login = login(tokens);
        // A cancel with null data adds no token but still finishes the activity.
        shadowOf(login).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("tok"), tokens);
        assertTrue(login.isFinishing());
    }

    private Activity login(List<String> tokens) throws Exception {
        // login starts an activity that settle launches through Host, so the login screen is the
        // newest entry in host.activities.
        FacebookConnector.login(host.app, tokens::add);
        host.settle();
        return host.activities.get(host.activities.size() - 1);
    }
}
