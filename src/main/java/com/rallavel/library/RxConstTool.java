/*
 * Declares two enums, one for memory size units and one for time units.
 */
package com.rallavel.library;

public class RxConstTool {
    /**
     * 内存单元
     */
    public enum MemoryUnit {
        BYTE, KB, MB, GB
    }

    public enum TimeUnit {
        MSEC, SEC, MIN, HOUR, DAY
    }
}
