/*
 * Describes one load: its url, headers, id, name, tag, success and failure callback, byte progress
 * listener and loader options. All of these are set only in the constructor and have getters but
 * no setters. The alias is the one field that can change later, and getDisplayName reads it.
 * toString joins the fields with strings from Decoder to build a text form for logging.
 */
package valroLix.iteCallback.dialogFir.download;

import java.util.Map;

import valroLix.iteCallback.dialogFir.network.loader.callback.ByteProgressListener;
import valroLix.iteCallback.dialogFir.network.loader.callback.LoadCallback;

import garroLor.Decoder;

public class LoadRequest {
    private LoadCallback callback;
    private ByteProgressListener dispatcher;
    private Map<String, String> headers;
    private String id;
    private String name;
    private String tag;
    private String url;
    private String alias;

    private LoaderParams options;


    /**
     * Stores every reference as passed, so the headers map is the caller's own map and not a copy;
     * alias starts out null.
     */
    public LoadRequest(Map<String, String> headers, String id, String name,
                       String tag, String url, LoadCallback callback, ByteProgressListener dispatcher,
                       LoaderParams params) {
        this.headers = headers;
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.url = url;
        this.callback = callback;
        this.dispatcher = dispatcher;
        this.options = params;
    }

    public LoadCallback getCallback() {
        return callback;
    }

    public ByteProgressListener getDispatcher() {
        return dispatcher;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getTag() {
        return tag;
    }

    public LoaderParams getOptions() {
        return options;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getMimeType() {
        return tag;
    }

    @Override
    public String toString() {
        // Alternates Decoder outputs with field values; id, name, tag and url are each followed by
        // a single quote, and the text ends with a closing brace.
        return Decoder.decodeWithSeed(new byte[]{}, (byte) -89, new byte[]{})
                + callback
                + Decoder.decodeWithLeadingSeed((byte) -89, new byte[]{}, new byte[]{})
                + headers
                + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -89)
                + id + '\'' + Decoder.decodeWithLeadingSeed((byte) -89, new byte[]{}, new byte[]{})
                + name + '\'' + Decoder.decodeWithSeed(new byte[]{}, (byte) -89, new byte[]{})
                + tag + '\'' + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -89)
                + url + '\'' + Decoder.decodeWithLeadingSeed((byte) -89, new byte[]{}, new byte[]{})
                + dispatcher + Decoder.decodeWithSeed(new byte[]{}, (byte) -89, new byte[]{}) + options + '}';
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Falls back to the name when the alias is null, empty or only whitespace; for example an
     * alias of two spaces trims to empty, so the name is returned.
     */
    public String getDisplayName() {
        if (alias==null||alias.trim().equals(""))
            return name;
        return alias;
    }
}
