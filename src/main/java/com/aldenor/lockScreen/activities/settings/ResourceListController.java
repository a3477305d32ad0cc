/*
 * onCreate shows a ListLayout with a progress message and requests getResourceUrl(), with this
 * controller as the callback. The reply is read as a JSON array of objects; each becomes a
 * ResourceItem kept in resources, and its title fills the list through a plain ArrayAdapter. Items
 * and titles are added in the same order, so a row's position is its index in resources.
 */
package com.aldenor.lockScreen.activities.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.network.HttpClient;
import com.aldenor.lockScreen.localization.LocalizedStrings;
import com.aldenor.lockScreen.resources.ResourceItem;
import com.aldenor.lockScreen.ui.layouts.ListLayout;

import org.json.JSONArray;
import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the resources of the JSON array at getResourceUrl() by title; a tapped row goes to
 * onItemSelected.
 */
public abstract class ResourceListController extends ProgressActivity implements AdapterView.OnItemClickListener, HttpClient.Callback {

    protected List<ResourceItem> resources = new ArrayList<ResourceItem>();

    protected abstract String getResourceUrl();

    abstract void onItemSelected(View view, ListItemModel listModel, int index);

    @Override
    public void onCreate(Activity thisActivity, Bundle savedInstanceState) {
        super.onCreate(thisActivity, savedInstanceState);
        listLayout = new ListLayout();
        contentView = listLayout.createView(thisActivity);
        thisActivity.setContentView(contentView);
        listLayout.getListView().setOnItemClickListener(this);
        // "loading" is looked up in LocalizedStrings, with "Loading" as the fallback.
        showProgress(true, DependencyManager.resolve(LocalizedStrings.class).get("loading", "Loading"));
        HttpClient client = DependencyManager.resolve(HttpClient.class);
        // The progress stays visible until onResponse or onError hides it.
        client.execute(client.newRequest().setUrl(getResourceUrl()).setCallback(this));
    }

    @Override
    public void onResponse(byte[] body) {
        hideProgress();
        List<String> titles = new ArrayList<String>();
        try {
            // Items read before a parse error are kept. For example, an array whose second element
            // is not an object lists only the first title.
            JSONArray items = new JSONArray(new String(body, StandardCharsets.UTF_8));
            for (int i = 0; i < items.length(); i++) {
                ResourceItem item = new ResourceItem(items.getJSONObject(i));
                resources.add(item);
                titles.add(item.title);
            }
        } catch (JSONException e) {
            Logger.error(e, "Cannot read the resource list");
        }
        // The adapter is set even after a parse error, so the list shows whatever titles were
        // read, possibly none.
        listLayout.getListView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onError(Exception error) {
        // After a failed request no adapter is set, so the list stays empty.
        hideProgress();
        Logger.error(error, "Cannot load the resource list");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceItem item = resources.get(position);
        // The tapped position picks the matching ResourceItem, whose key and title are passed on
        // with that index.
        onItemSelected(view, new ListItemModel(item.key, item.title), position);
    }
}
