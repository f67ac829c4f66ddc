/*
 * Shared drawable state holding a shape model, appearance, colors, tint, insets, shadow scales,
 * elevation, stroke and paint style. newDrawable builds a ShapeDrawable over this state and marks
 * it as created from state. One constructor copies another state; the other starts from a model
 * with default values.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import appearance.AppearanceSettings;

public final class ShapeDrawableState extends Drawable.ConstantState {

    public ShapeModel shapeModel;
    public AppearanceSettings shapeAppearance;
    public float scaleFactor;
    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList iconTint;
    public PorterDuff.Mode tintMode;
    public Rect insets;
    public float shadowScale;
    public float shadowScaleY;
    public int alpha;
    public float elevation;
    public float strokeWidth;
    public float radius;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public boolean compat;
    public Paint.Style paintStyle;

    /**
     * Copies every field by reference except insets, which gets a new Rect so the two states never
     * share that rectangle; colors, model and appearance objects stay shared.
     */
    public ShapeDrawableState(ShapeDrawableState state) {
        // Each default below is overwritten by the copy; only insets keeps its null default, and
        // only when state.insets is null.
        this.fillColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.iconTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.insets = null;
        this.shadowScale = 1.0f;
        this.shadowScaleY = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.strokeWidth = 0.0f;
        this.radius = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.compat = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;

        this.shapeModel = state.shapeModel;
        this.shapeAppearance = state.shapeAppearance;
        this.scaleFactor = state.scaleFactor;
        this.fillColor = state.fillColor;
        this.strokeColor = state.strokeColor;
        this.tintMode = state.tintMode;
        this.iconTint = state.iconTint;
        this.alpha = state.alpha;
        this.shadowScale = state.shadowScale;
        this.insetRight = state.insetRight;
        this.insetLeft = state.insetLeft;
        this.compat = state.compat;
        this.shadowScaleY = state.shadowScaleY;
        this.elevation = state.elevation;
        this.strokeWidth = state.strokeWidth;
        this.radius = state.radius;
        this.insetTop = state.insetTop;
        this.insetBottom = state.insetBottom;
        this.rippleColor = state.rippleColor;
        this.paintStyle = state.paintStyle;

        if (state.insets != null) {
            this.insets = new Rect(state.insets);
        }
    }

    /**
     * Returns an empty mask, so no configuration change is reported for this state.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * Each call makes a fresh ShapeDrawable over this same state object.
     */
    @Override
    public final Drawable newDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(this);
        shapeDrawable.createdFromState = true;
        return shapeDrawable;
    }

    /**
     * Starts from defaults: SRC_IN tint mode, alpha 255, shadow scales of 1, zero elevation,
     * stroke, radius and insets, FILL_AND_STROKE paint, no colors; appearance stays null.
     */
    public ShapeDrawableState(ShapeModel shapeModel) {
        this.fillColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.iconTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.insets = null;
        this.shadowScale = 1.0f;
        this.shadowScaleY = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.strokeWidth = 0.0f;
        this.radius = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.compat = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;

        this.shapeModel = shapeModel;
        this.shapeAppearance = null;
    }
}
