/*
 * The constructor registers one drawer listener that reshapes child 0 on every slide event.
 * Settings per gravity live in a SparseArray keyed by absolute gravity. Each entry is created on
 * first use with scale 1, radius 0 and elevation 0, so a drawer with no settings leaves the
 * content unchanged. The setters and shapeContent both go through settingsFor, so they always
 * reach the same entry for a given side.
 */
package com.tortator.ieltspreparation.drawer;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A DrawerLayout that turns its content view into a card while a drawer slides open: the content
 * shrinks towards the scale set for that drawer's gravity and takes on its corner radius and
 * elevation, in step with the slide. Closing the drawer restores the content.
 */
public class CardDrawerLayout extends DrawerLayout {
    /**
     * Each value is a three-slot array indexed by SCALE, RADIUS and ELEVATION.
     */
    private final SparseArray<float[]> settings = new SparseArray<>();
    private static final int SCALE = 0;
    private static final int RADIUS = 1;
    private static final int ELEVATION = 2;

    public CardDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering here means every instance reacts to slides with no wiring by callers.
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                shapeContent(drawerView, slideOffset);
            }
        });
    }

    /**
     * Takes effect at the next slide event; content already shaped keeps its look until the drawer
     * moves again.
     */
    public void setContentScale(int gravity, float scale) {
        settingsFor(gravity)[SCALE] = scale;
    }

    public void setCornerRadius(int gravity, float radius) {
        settingsFor(gravity)[RADIUS] = radius;
    }

    public void setContentElevation(int gravity, float elevation) {
        settingsFor(gravity)[ELEVATION] = elevation;
    }

    private float[] settingsFor(int gravity) {
        // Converting to absolute gravity, under the current layout direction, lets a setter called
        // with START match a drawer whose layout gravity is LEFT, or the reverse.
        int key = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        float[] values = settings.get(key);
        if (values == null) {
            // Defaults mean no shrink, no rounding and no elevation.
            values = new float[]{1f, 0f, 0f};
            settings.put(key, values);
        }
        return values;
    }

    private void shapeContent(View drawerView, float slideOffset) {
        // Assumes the content view is the first child.
        View content = getChildAt(0);
        // The sliding drawer's own gravity selects which settings apply.
        int gravity = ((LayoutParams) drawerView.getLayoutParams()).gravity;
        float[] values = settingsFor(gravity);
        // Interpolates from 1 when closed to the set scale when fully open. With scale 0.9 and
        // slideOffset 0.5 this gives 1 − 0.1 × 0.5 = 0.95.
        float scale = 1f - (1f - values[SCALE]) * slideOffset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        // Elevation and outlines exist only from API 21; older devices get scaling only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Final, so the anonymous provider captures this slide's radius; a new provider is
            // installed on every call.
            final float radius = values[RADIUS] * slideOffset;
            content.setElevation(values[ELEVATION] * slideOffset);
            content.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            // With radius 0, whether closed or never set, clipping is switched off and the content
            // draws unclipped.
            content.setClipToOutline(radius > 0);
        }
    }
}
