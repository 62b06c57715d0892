/*
 * Wraps a list of per-country entries parsed from a response's result key. Each entry carries a
 * country, a skipweb integer and a URL.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;
import java.util.List;

public class FeedBackBean implements Serializable {

    /**
     * Null when the response has no result key. With default Gson naming, the key must be named
     * result.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "FeedBackBean{" +
                "result=" + result +
                '}';
    }

    /**
     * Static nested, so entries can be created without a FeedBackBean. Its fields map by name
     * because none is annotated.
     */
    public static class ResultBean implements Serializable{
        private String country;
        private int skipweb;
        private String url;

        public String getCountry() {
            return country;
        }

        public int getSkipweb() {
            return skipweb;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "country='" + country + '\'' +
                    ", skipweb=" + skipweb +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
