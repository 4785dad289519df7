/*
 * Immutable request value with kotlinx-style serialization hooks. The serializer object reads and
 * writes it, the lazy array supplies serializers for the two list elements, and a bitmask
 * constructor rebuilds it from decoded fields, filling defaults for the optional ones that are
 * absent. Two nested value types give the list element shapes: conversation messages, whose fields
 * can be reassigned, and attachments.
 */
package com.gz91.ai.core.model.request;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.EditorRegistry;
import unnamed.HolderFactory;
import unnamed.OpenClawWssAttachmentSerializer;
import unnamed.OpenClawWssMessageRequestSerializer;
import unnamed.OpenClawWssRequestSerializer;
import unnamed.SerialBridge;
import unnamed.SerializableHolder;
import unnamed.Serializer;

/**
 * The chat payload sent over the WebSocket: a request id, the request type and model, whether to
 * stream, the temperature, the conversation messages and the attached files. Written and read by
 * OpenClawWssRequestSerializer; type, model, stream and temperature are left out of the JSON while
 * they hold their defaults.
 */
public final class OpenClawWssRequest {
    /** Element serializers that are made on first use: 5 messages, 6 attachments. */
    public static final Lazy[] lazySerializers = new Lazy[]{
            null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> listOf(OpenClawWssMessageRequestSerializer.INSTANCE)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> listOf(OpenClawWssAttachmentSerializer.INSTANCE))};

    /**
     * The field order here matches element indexes 0 to 6, which the seen bits and lazySerializers
     * use. Only elements 5 and 6 are lists, so only they have lazy entries.
     */
    public final String id;
    public final String type;
    public final String model;
    public final boolean stream;
    public final float temperature;
    /**
     * Raw List: the element type is set by the serializers, with messages holding
     * OpenClawWssMessageRequest and attachments holding OpenClawWssAttachment.
     */
    public final List messages;
    public final List attachments;

    public OpenClawWssRequest(String id, String type, String model, boolean stream, float temperature, List messages, List attachments) {
        // Each reference argument is null-checked through getClass() before assignment; stream and
        // temperature are primitives and need no check.
        id.getClass();
        type.getClass();
        model.getClass();
        messages.getClass();
        attachments.getClass();
        this.id = id;
        this.type = type;
        this.model = model;
        this.stream = stream;
        this.temperature = temperature;
        this.messages = messages;
        this.attachments = attachments;
    }

    /** A chat request with the default type, model, stream flag and temperature. */
    public OpenClawWssRequest(String id, List messages, List attachments) {
        // For example, new OpenClawWssRequest(id, msgs, files) gives type "chat", the default
        // model, stream false and temperature 0.7.
        this(id, "chat", "openclaw", false, 0.7f, messages, attachments);
    }

    /**
     * The deserializing constructor: bit n of seen tells that element n was read. id (bit 1),
     * messages (bit 32) and attachments (bit 64) are required; the others take their defaults.
     */
    public OpenClawWssRequest(int seen, String id, String type, String model, boolean stream, float temperature, List messages, List attachments) {
        // 97 is 1 + 32 + 64, the bits for id, messages and attachments. For example, seen 33 lacks
        // bit 64, so 33 & 97 = 33 and the missing attachments are reported. Seen 97 passes and
        // fills every default.
        if ((seen & 97) != 97) {
            EditorRegistry.throwMissingFields(seen, 97, OpenClawWssRequestSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        // Each optional field keeps its decoded value only when its bit is set. Seen 99 (97 + 2)
        // keeps the decoded type but still takes the default model, stream and temperature.
        this.type = (seen & 2) == 0 ? "chat" : type;
        this.model = (seen & 4) == 0 ? "openclaw" : model;
        // An absent stream defaults to false, so the decoded value matters only when bit 8 is set.
        this.stream = (seen & 8) != 0 && stream;
        this.temperature = (seen & 16) == 0 ? 0.7f : temperature;
        this.messages = messages;
        this.attachments = attachments;
    }

    /**
     * Turns the element serializer into a kotlinx KSerializer, wraps it in kotlinx's
     * ListSerializer, and converts the result back to this codebase's Serializer type.
     */
    private static Serializer listOf(Serializer element) {
        return SerialBridge.fromK(BuiltinSerializersKt.ListSerializer((KSerializer) SerialBridge.toK(element)));
    }

    public static Serializer serializer() {
        return OpenClawWssRequestSerializer.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenClawWssRequest)) {
            return false;
        }
        OpenClawWssRequest that = (OpenClawWssRequest) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, the same way
        // Float.hashCode does in hashCode, which keeps the two consistent.
        return id.equals(that.id) && type.equals(that.type) && model.equals(that.model) && stream == that.stream
                && Float.compare(temperature, that.temperature) == 0 && messages.equals(that.messages)
                && attachments.equals(that.attachments);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + model.hashCode();
        result = 31 * result + Boolean.hashCode(stream);
        result = 31 * result + Float.hashCode(temperature);
        result = 31 * result + messages.hashCode();
        return 31 * result + attachments.hashCode();
    }

    @Override
    public String toString() {
        return "OpenClawWssRequest(id=" + id + ", type=" + type + ", model=" + model + ", stream=" + stream
                + ", temperature=" + temperature + ", messages=" + messages + ", attachments=" + attachments + ")";
    }

    /**
     * One message of the conversation: who said it (role, "user" by default) and its content, a
     * JSON element (an empty string by default). Both are optional in the JSON.
     */
    public static final class OpenClawWssMessageRequest {
        /**
         * Public and non-final: both fields can be reassigned after construction, for example
         * after the no-argument constructor has set the defaults.
         */
        public String role;
        public SerializableHolder content;

        public OpenClawWssMessageRequest() {
            this.role = "user";
            // Wraps an empty string as the default content, so content is never null after this
            // constructor.
            this.content = HolderFactory.of("");
        }

        public OpenClawWssMessageRequest(String role, SerializableHolder content) {
            role.getClass();
            content.getClass();
            this.role = role;
            this.content = content;
        }

        public static Serializer serializer() {
            return OpenClawWssMessageRequestSerializer.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenClawWssMessageRequest)) {
                return false;
            }
            OpenClawWssMessageRequest that = (OpenClawWssMessageRequest) other;
            // Relies on the content holder's own equals: two messages with equal roles and equal
            // holders are equal.
            return role.equals(that.role) && content.equals(that.content);
        }

        @Override
        public int hashCode() {
            return role.hashCode() * 31 + content.hashCode();
        }

        @Override
        public String toString() {
            return "OpenClawWssMessageRequest(role=" + role + ", content=" + content + ")";
        }
    }

    /**
     * A file sent with the request: its name, MIME type and the path it was uploaded to (the
     * chat screen sends these three for each attached image).
     */
    public static final class OpenClawWssAttachment {
        /**
         * All three are required non-null strings; equality and the hash use all of them, in field
         * order.
         */
        public final String fileName;
        public final String mimeType;
        public final String localPath;

        public OpenClawWssAttachment(String fileName, String mimeType, String localPath) {
            fileName.getClass();
            mimeType.getClass();
            localPath.getClass();
            this.fileName = fileName;
            this.mimeType = mimeType;
            this.localPath = localPath;
        }

        public static Serializer serializer() {
            return OpenClawWssAttachmentSerializer.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenClawWssAttachment)) {
                return false;
            }
            OpenClawWssAttachment that = (OpenClawWssAttachment) other;
            return fileName.equals(that.fileName) && mimeType.equals(that.mimeType) && localPath.equals(that.localPath);
        }

        @Override
        public int hashCode() {
            return (fileName.hashCode() * 31 + mimeType.hashCode()) * 31 + localPath.hashCode();
        }

        @Override
        public String toString() {
            return "OpenClawWssAttachment(fileName=" + fileName + ", mimeType=" + mimeType + ", localPath=" + localPath + ")";
        }
    }
}
