// Stand-in for the Unity Ads SCAR adapter's base ad error (com.unity3d.scar.adapter.common.h_2) that the
// adapter's GMA error a_2 extends: an error code, a message and the message's arguments, under a domain
// each subclass names.
package com.unity3d.scar.adapter.common;

public abstract class h_2 {
    public final Enum code;
    public final String description;
    public final Object[] args;

    public h_2(Enum code, String description, Object[] args) {
        this.code = code;
        this.description = description;
        this.args = args;
    }

    public abstract String getDomain();
}
