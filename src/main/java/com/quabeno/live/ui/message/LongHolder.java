/*
 * Mutable holder for one long whose public value can be changed after construction.
 */
package com.quabeno.live.ui.message;

public class LongHolder {
    public long value ;

    public LongHolder(long value){
        this.value = value ;
    }
}
