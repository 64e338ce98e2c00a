package com.cm.base.infoc.for_;

/**
 * Stand-in for the report library's report mode: send as usual, only save what would be sent, or
 * report nothing at all.
 */
public enum for_ {
    NORMAL,
    SAVE_ONLY,
    CLOSED
}
