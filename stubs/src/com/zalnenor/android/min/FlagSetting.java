/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** A tag setting that forces a media flag on or off; any other setting keeps the media's flag. */
public final class FlagSetting<E> {

    private final E on;
    private final E off;

    public FlagSetting(E on, E off) {
        this.on = on;
        this.off = off;
    }

    public boolean resolve(boolean mediaFlag, E tagSetting) {
        if (tagSetting != null && tagSetting.equals(on)) {
            return true;
        }
        if (tagSetting != null && tagSetting.equals(off)) {
            return false;
        }
        return mediaFlag;
    }
}
