/*
 * Holds the request details and bidding result for one ad source: its ids, priority, status code,
 * single price, per-key bid price map and listener. Values enter only through the nested Builder,
 * whose build call copies each field onto a fresh instance. The outer class has package-level
 * getters and no setters, so an instance's fields stay as they were built. Status checks go
 * through isStatusOk, which both hasPrices and hasNoPrices call before they look at the map. Each
 * method computes its result first, then times itself and prints only when the elapsed
 * milliseconds exceed a fixed constant, so that branch never changes what is returned.
 */
package com.xm.ark.adcore.ad.controller;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdListener;

import java.util.Map;

public class AdInfo {
    private String sourceId;
    /**
     * Codes stored in status. A builder whose status is never set leaves 0, which equals
     * STATUS_IDLE.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_OK = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_DONE = 3;
    private int priority;
    private int status;
    /**
     * Boxed, so it is null when setPrice was never called or was passed null.
     */
    private Double price;

    /**
     * Map from key to bid price. It may be null, and hasPrices and hasNoPrices treat null and
     * empty alike.
     */
    private Map<String, Double> bidPrices;

    private AdListener listener;

    private String appId;

    private String requestId;

    /**
     * Whether a raw status code is STATUS_OK.
     */
    public static boolean isOkStatus(int code) {
        long l = System.currentTimeMillis();
        // Same test as isStatusOk but on any raw code, so a code can be checked without an
        // instance; e.g. 1 gives true and 3 (STATUS_DONE) gives false.
        boolean result = code == STATUS_OK;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return result;
    }

    public static Builder newBuilder() {
        long l = System.currentTimeMillis();
        // The Builder constructor is private, so outside code gets a builder only through this
        // method.
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673527L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return builder;
    }

    String getRequestId() {
        long l = System.currentTimeMillis();
        String value = requestId;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return value;
    }

    /**
     * True only for an OK status with a null or empty map. This is not the negation of hasPrices:
     * with status 2 (STATUS_LOADING) and any map, both methods return false.
     */
    boolean hasNoPrices() {
        long l = System.currentTimeMillis();
        // isStatusOk is evaluated first, and && short-circuits, so the map is not read at all when
        // the status is not OK.
        boolean result = isStatusOk() && (getBidPrices() == null || getBidPrices().size() == 0);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673527L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return result;
    }

    /**
     * Returns the stored Double as is, so it returns null if unset. Unboxing that null in a caller
     * throws NullPointerException.
     */
    Double getPrice() {
        long l = System.currentTimeMillis();
        Double value = price;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return value;
    }

    String getSourceId() {
        long l = System.currentTimeMillis();
        String value = sourceId;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return value;
    }

    int getStatus() {
        long l = System.currentTimeMillis();
        int value = status;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return value;
    }

    int getPriority() {
        long l = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return value;
    }

    /**
     * Returns the same map reference held since build, so changes a caller makes through it are
     * seen by later hasPrices and hasNoPrices calls.
     */
    Map<String, Double> getBidPrices() {
        long l = System.currentTimeMillis();
        Map<String, Double> value = bidPrices;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return value;
    }

    String getAppId() {
        long l = System.currentTimeMillis();
        String value = appId;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return value;
    }

    AdListener getListener() {
        long l = System.currentTimeMillis();
        AdListener value = listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return value;
    }

    /**
     * Needs status 1 and a map with at least one entry; e.g. status 1 with {"a"=1.5} gives true,
     * and status 1 with an empty map gives false.
     */
    boolean hasPrices() {
        long l = System.currentTimeMillis();
        // The null check runs before size() because of short-circuiting, so a null map yields
        // false instead of an exception.
        boolean result = isStatusOk() && getBidPrices() != null && getBidPrices().size() != 0;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673527L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return result;
    }

    boolean isStatusOk() {
        long l = System.currentTimeMillis();
        // Compares only with STATUS_OK, so STATUS_IDLE, STATUS_LOADING, STATUS_DONE and any other
        // int all count as not OK.
        boolean result = this.status == STATUS_OK;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695811673526L) {
            System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return result;
    }

    /**
     * Collects values through chained setters that each return this. Nothing is validated, so any
     * field left unset keeps its Java default: null, or 0 for priority and status.
     */
    public static final class Builder {
        private String sourceId;
        private int priority;
        private int status;
        private Double price;

        private Map<String, Double> bidPrices;

        private AdListener listener;
        private String appId;
        private String requestId;

        /**
         * Private, so instances come only from newBuilder.
         */
        private Builder() {
        }

        public Builder setSourceId(String val) {
            long l = System.currentTimeMillis();
            sourceId = val;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return this;
        }

        public Builder setPrice(Double val) {
            long l = System.currentTimeMillis();
            price = val;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return this;
        }

        /**
         * Stores the caller's map reference without copying it, and build passes that same
         * reference on to the AdInfo.
         */
        public Builder setBidPrices(Map<String, Double> val) {
            long l = System.currentTimeMillis();
            bidPrices = val;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return this;
        }

        public Builder setPriority(int val) {
            long l = System.currentTimeMillis();
            priority = val;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return this;
        }

        public Builder setListener(AdListener val) {
            long l = System.currentTimeMillis();
            listener = val;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return this;
        }

        public Builder setAppId(String val) {
            long l = System.currentTimeMillis();
            appId = val;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return this;
        }

        /**
         * Accepts any int, including values outside 0 to 3. Such codes make isStatusOk, hasPrices
         * and hasNoPrices all false.
         */
        public Builder setStatus(int val) {
            long l = System.currentTimeMillis();
            status = val;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return this;
        }

        public Builder setRequestId(String val) {
            long l = System.currentTimeMillis();
            requestId = val;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return this;
        }

        /**
         * Can be called more than once. Each call returns a new AdInfo, and all of them share the
         * builder's bidPrices map and listener references.
         */
        public AdInfo build() {
            long l = System.currentTimeMillis();
            // Assigns AdInfo's private fields directly, which works because Builder is nested
            // inside AdInfo. No field depends on another, so the order of the assignments does not
            // matter.
            AdInfo adInfo = new AdInfo();
            adInfo.listener = listener;
            adInfo.price = price;
            adInfo.bidPrices = bidPrices;
            adInfo.priority = priority;
            adInfo.requestId = requestId;
            adInfo.appId = appId;
            adInfo.sourceId = sourceId;
            adInfo.status = status;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695811673526L) {
                System.out.println(elapsed + StringDecryptor.decryptText("cK2Gy51AQruoJod6v6R9Mg=="));
            }
            return adInfo;
        }
    }
}
