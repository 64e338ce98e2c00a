package com.ta.utdid2.device;

/** Test fixture: the device-id class the UMeng module needs. */
public class UTDevice {
}
