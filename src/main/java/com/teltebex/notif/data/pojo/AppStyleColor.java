/*
 * Holds a style id, left and right colors, a check color and ids for several screen styles.
 * Equality and hashing use only mStyleId, so instances with the same id but different colors are
 * equal and collide in sets or maps. isValidAppStyle rejects an instance whose id or either side
 * color equals the -1 marker.
 */
package com.teltebex.notif.data.pojo;

public class AppStyleColor {

    /**
     * Marker value that isValidAppStyle compares against the id and both side colors.
     */
    public static final int INVALID_APP_STYLE_ID = -1;

    public int mStyleId;
    public int mLeftColor;
    public int mRightColor, mCheckColor;

    public int mCityStyleId;
    public int mSettingStyleId;
    public int mRingtonePickerStyleId;
    public int mSmileStyleId;

    /**
     * Leaves every field at 0, which isValidAppStyle accepts, since only -1 is rejected.
     */
    public AppStyleColor() {
        // Empty constructor
    }

    /**
     * mCheckColor and the four screen style ids stay 0.
     */
    public AppStyleColor(int mStyleId, int mLeftColor, int mRightColor) {
        this.mStyleId = mStyleId;
        this.mLeftColor = mLeftColor;
        this.mRightColor = mRightColor;
    }

    public AppStyleColor(int mStyleId, int mLeftColor, int mRightColor, int mCheckColor) {
        this.mStyleId = mStyleId;
        this.mLeftColor = mLeftColor;
        this.mRightColor = mRightColor;
        this.mCheckColor = mCheckColor;
    }

    /**
     * This form sets no check color, so it stays 0.
     */
    public AppStyleColor(int mStyleId, int mLeftColor, int mRightColor, int mCityStyleId, int mSettingStyleId, int mRingtonePickerStyleId, int mSmileStyleId) {
        this.mStyleId = mStyleId;
        this.mLeftColor = mLeftColor;
        this.mRightColor = mRightColor;
        this.mCityStyleId = mCityStyleId;
        this.mSettingStyleId = mSettingStyleId;
        this.mRingtonePickerStyleId = mRingtonePickerStyleId;
        this.mSmileStyleId = mSmileStyleId;
    }

    @Override
    public boolean equals(Object o) {
        // Colors are ignored: new AppStyleColor(3, 10, 20) equals new AppStyleColor(3, 99, 99).
        return o instanceof AppStyleColor
                && this.getStyleId() == ((AppStyleColor) o).getStyleId();
    }

    @Override
    public int hashCode() {
        // Returns the id itself, consistent with equals.
        return getStyleId();
    }

    public int getCheckColor() {
        return mCheckColor;
    }

    public int getCityStyleId() {
        return mCityStyleId;
    }

    public int getLeftColor() {
        return mLeftColor;
    }

    public int getRightColor() {
        return mRightColor;
    }

    public int getRingtonePickerStyleId() {
        return mRingtonePickerStyleId;
    }

    public int getSettingStyleId() {
        return mSettingStyleId;
    }

    public int getSmileStyleId() {
        return mSmileStyleId;
    }

    public int getStyleId() {
        return mStyleId;
    }

    /**
     * The check color and screen style ids are not checked; for example (5, -1, 7) is invalid
     * while (5, 0, 7) is valid.
     */
    public boolean isValidAppStyle() {
        return mStyleId != INVALID_APP_STYLE_ID &&
                mLeftColor != INVALID_APP_STYLE_ID &&
                mRightColor != INVALID_APP_STYLE_ID;
    }

    public void setCheckColor(int mCheckColor) {
        this.mCheckColor = mCheckColor;
    }


    public void setLeftColor(int mLeftColor) {
        this.mLeftColor = mLeftColor;
    }

    public void setRightColor(int mRightColor) {
        this.mRightColor = mRightColor;
    }

    /**
     * Changing the id changes equals and hashCode, so an instance held in a hash set or map must
     * be removed before the change and reinserted after it.
     */
    public void setStyleId(int mStyleId) {
        this.mStyleId = mStyleId;
    }

    @Override
    public String toString() {
        // mCheckColor is left out of the string.
        return "AppStyleColor{" +
                "mStyleId=" + mStyleId +
                ", mLeftColor=" + mLeftColor +
                ", mRightColor=" + mRightColor +
                ", mCityStyleId=" + mCityStyleId +
                ", mSettingStyleId=" + mSettingStyleId +
                ", mRingtonePickerStyleId=" + mRingtonePickerStyleId +
                ", mSmileStyleId=" + mSmileStyleId +
                '}';
    }
}
