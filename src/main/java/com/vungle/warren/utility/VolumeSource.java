package com.vungle.warren.utility;

/** The source of the device volume that the settings observer is given; it holds nothing. */
public class VolumeSource {
}
