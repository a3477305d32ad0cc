/*
 * SAX handler that builds a list of feed entries. startDocument creates the list and a blank item,
 * and start tags set in-element flags. characters appends text to the field whose flag is set, and
 * each closing Item tag keeps the item if it has text, then starts a new one. Url, Image, Text and
 * Description are only recognized after an Item start tag; callers read the result through
 * getItems once parsing ends.
 */
package com.aldenor.feed;

import com.aldenor.infra.utils.display.DisplayUtils;
import com.aldenor.lockScreen.content.feed.FeedEntry;
import com.aldenor.lockScreen.models.FeedItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class FeedParser extends DefaultHandler {
	
	/**
	 * Replaced by a new list on each startDocument, so it holds only the latest parse.
	 */
	private ArrayList<FeedEntry> items;
	private FeedItem currentItem;
	
	public boolean inItem;
	public boolean inImage;
	public boolean inText;
	public boolean inDescription;
	private boolean inUrl;
	
	
	public ArrayList<FeedEntry> getItems() {
		return items;
	}
	
	
	@Override
	public void characters(char[] ch, int start, int length) {
		
		
		// A parser may hand one element's text in several calls, so each call appends.
		if(inText) {
			currentItem.text = append(currentItem.text, ch, start, length);
		} else if(inDescription) {
			currentItem.description = append(currentItem.description, ch, start, length);
		} else if(inUrl) {
			currentItem.url = append(currentItem.url, ch, start, length);
		}
		
	}
	

	private static String append(String field, char[] ch, int start, int length) {
		return (field == null ? "" : field) + new String(ch, start, length);
	}


	@Override
	public void endDocument() {
		currentItem = null;
	}
	
	
	@Override
	public void endElement(String uri, String localName, String name) {
		
		if(localName.equals("Item")) {
			inItem = false;
			// Items that never received Text content are dropped, even if their other fields were
			// filled.
			if (currentItem.text != null) {
				items.add(currentItem);
			}
			currentItem = new FeedItem();
		} else if(localName.equals("Image")) {
			inImage = false;
		} else if(localName.equals("Text")) {
			inText = false;
		} else if(localName.equals("Description")) {
			inDescription = false;
		}  else if(localName.equals("Url")) {
			inUrl = false;
		}
		
	}


	@Override
	public void startDocument() {
		items = new ArrayList<FeedEntry>();
		currentItem = new FeedItem();
	}

	
	@Override
	public void startElement(String uri, String localName, String className, Attributes attributes) {
	
		
		if(localName.equals("Item")) {
			inItem = true;
		} else if(inItem) {
			if(localName.equals("Url")){
				inUrl = true;
			} else if(localName.equals("Image")) {
				inImage = true;
				try {
					// Rewrites the size inside the image address. For example, a source ending
					// "_120px.jpg" with width "120" becomes "_45px.jpg" if
					// DisplayUtils.dpToPx(30.0F) renders as 45. A missing attribute throws, and
					// the empty catch leaves imageUrl as it was.
					currentItem.imageUrl = attributes.getValue("source").replace(attributes.getValue("width") + "px", DisplayUtils.dpToPx(30.0F) + "px");
				} catch (Exception e) { }
			} else if(localName.equals("Text")) {
				inText = true;
			} else if(localName.equals("Description")) {
				inDescription = true;
				
			} 
		}
	}
	
	
	
}
