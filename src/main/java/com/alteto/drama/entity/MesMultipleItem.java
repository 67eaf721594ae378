package com.alteto.drama.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A notice with its row type: 2 for video notices, 1 for the others.
 */
public class MesMultipleItem implements MultiItemEntity {
    private final int itemType;
    private final Message message;

    public MesMultipleItem(int itemType, Message message) {
        this.itemType = itemType;
        this.message = message;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Message getMessage() {
        return message;
    }
}
