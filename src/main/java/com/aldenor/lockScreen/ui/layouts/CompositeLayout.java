/*
 * Stacks three parts in one vertical column: a section-name strip, a 48 dp image used as the
 * search box, and a frame for the primary screen. The frame takes the height left over through
 * weight 1. setPrimary puts a screen's root in the frame, and setAds reweights the column so the
 * frame and a secondary view share that height two to one.
 */
package com.aldenor.lockScreen.ui.layouts;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.ui.ScreenView;
import com.aldenor.infra.utils.display.DisplayUtils;
import com.aldenor.sections.Section;

/**
 * A composite page, top to bottom: the strip naming the section, the search box, the primary
 * screen, then whatever is added below (the secondary screen).
 */
public class CompositeLayout implements ScreenView {
    private final LinearLayout root;
    private final Sections sections;
    private final ImageView searchBox;
    private final FrameLayout primary;

    public CompositeLayout() {
        Context context = DependencyManager.resolve(ContextProvider.class).getContext();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        sections = new Sections(context);
        root.addView(sections);
        searchBox = new ImageView(context);
        // 48 dp is converted to pixels for the search box height.
        root.addView(searchBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(48)));
        primary = new FrameLayout(context);
        // Height 0 with weight 1 gives the frame all height the strip and search box leave.
        root.addView(primary, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public Sections getSections() {
        return sections;
    }

    public void setPrimary(ScreenView screen) {
        // Clearing first keeps at most one primary screen in the frame.
        primary.removeAllViews();
        primary.addView(screen.getRootView());
    }

    public ImageView getSearchBox() {
        return searchBox;
    }

    /** Shares the page: the primary screen takes two thirds, the secondary screen below it one. */
    public void setAds(View secondaryRoot, View primaryRoot) {
        // The secondary view must already be a child of root for its weight to count. For example,
        // 900 px left over gives the frame 600 and the secondary 300.
        primaryRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        primary.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2));
        secondaryRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }

    /** The strip naming the section shown. */
    public static class Sections extends TextView {

        Sections(Context context) {
            super(context);
            setTextColor(Color.WHITE);
            // A dark gray strip behind the white text.
            setBackgroundColor(Color.rgb(40, 40, 40));
            int padding = DisplayUtils.dpToPx(6);
            setPadding(padding, padding, padding, padding);
        }

        public void setSection(Section section) {
            setText(section.name());
        }
    }
}
