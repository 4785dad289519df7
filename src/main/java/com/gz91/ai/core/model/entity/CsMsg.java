/*
 * Groups the message body type under a holder class that cannot be instantiated. MessageContent is
 * an immutable value of three non-null strings, compared and hashed by all three, and serialized
 * by the shared MessageContentSerializer instance.
 */
package com.gz91.ai.core.model.entity;

import unnamed.MessageContentSerializer;
import unnamed.Serializer;

/**
 * A chat message entity. MessageContent is its body: a content type ("text", "markdown", ...),
 * the data and extra text, each "" by default and left out of the JSON while "".
 */
public final class CsMsg {

    private CsMsg() {
    }

    public static class MessageContent {
        public final String type;
        public final String data;
        public final String extra;

        public MessageContent(String type, String data, String extra) {
            // getClass() on each argument throws NullPointerException for a null, before any field
            // is set.
            type.getClass();
            data.getClass();
            extra.getClass();
            this.type = type;
            this.data = data;
            this.extra = extra;
        }

        public static Serializer serializer() {
            return MessageContentSerializer.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MessageContent)) {
                return false;
            }
            MessageContent that = (MessageContent) other;
            return type.equals(that.type) && data.equals(that.data) && extra.equals(that.extra);
        }

        @Override
        public int hashCode() {
            // Combines the three hashes in field order with multiplier 31, over the same fields
            // that equals compares.
            return (type.hashCode() * 31 + data.hashCode()) * 31 + extra.hashCode();
        }

        @Override
        public String toString() {
            return "MessageContent(type=" + type + ", data=" + data + ", extra=" + extra + ")";
        }
    }
}
