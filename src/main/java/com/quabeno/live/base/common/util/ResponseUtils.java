/*
 * isValid returns false for a null response and for one whose getData is null, so after a true
 * result callers can read getData without a null check.
 */
package com.quabeno.live.base.common.util;

import com.quabeno.live.network.bean.BaseResponse;

/**
 * Checks on server answers.
 */
public class ResponseUtils {

    /** An answer arrived and carries a result. */
    public static boolean isValid(BaseResponse response) {
        return response != null && response.getData() != null;
    }
}
