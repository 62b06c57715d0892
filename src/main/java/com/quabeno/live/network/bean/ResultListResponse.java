/*
 * Wraps a list of ResultItem entries, each an id with a content string. Neither class has setters,
 * so callers only read what was filled in.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;
import java.util.List;

public class ResultListResponse implements Serializable {
    private List<ResultItem> result;

    public List<ResultItem> getResult() {
        return result;
    }

    public static class ResultItem implements Serializable {
        private int id;
        private String content;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }
    }
}
