package com.ua.selvirex.antitheft.models;

import com.google.android.gms.wearable.Node;
import com.ua.selvirex.antitheft.i30;
import com.ua.selvirex.antitheft.jt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomNodeKt {

    /**
     * The connect time is now. Id and display name are checked as non-null before use.
     */
    public static final CustomNode toCustomNode(Node node) {
        i30.r(node, "<this>");
        String id = node.getId();
        i30.q(id, "getId(...)");
        String displayName = node.getDisplayName();
        i30.q(displayName, "getDisplayName(...)");
        return new CustomNode(id, displayName, node.isNearby(), System.currentTimeMillis());
    }

    /**
     * Keeps input order. An empty list yields an empty list. Each element goes through
     * toCustomNode, so its checks apply per node.
     */
    public static final List<CustomNode> toCustomNodes(List<? extends Node> list) {
        i30.r(list, "<this>");
        ArrayList<CustomNode> arrayList = new ArrayList<>(jt.m0(list, 10));
        Iterator<? extends Node> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toCustomNode(it.next()));
        }
        return arrayList;
    }

}
