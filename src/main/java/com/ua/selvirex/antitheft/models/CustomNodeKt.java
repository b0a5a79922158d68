/*
 * Converts Wearable API Node objects into CustomNode values, singly or as a list, copying id,
 * display name and the nearby flag.
 */
package com.ua.selvirex.antitheft.models;

import com.google.android.gms.wearable.Node;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomNodeKt {

    /**
     * The connect time is now. Id and display name are checked as non-null before use.
     */
    public static final CustomNode toCustomNode(Node node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        String id = node.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        String displayName = node.getDisplayName();
        Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
        return new CustomNode(id, displayName, node.isNearby(), System.currentTimeMillis());
    }

    /**
     * Maps each node in order through toCustomNode into a new list presized to the input's size;
     * an empty input gives an empty list. Each node reads currentTimeMillis separately, so times
     * within one batch can differ slightly.
     */
    public static final List<CustomNode> toCustomNodes(List<? extends Node> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<CustomNode> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends Node> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toCustomNode(it.next()));
        }
        return arrayList;
    }

}
