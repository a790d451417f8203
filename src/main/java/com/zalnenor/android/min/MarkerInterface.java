package com.zalnenor.android.min;

public interface MarkerInterface {

}
