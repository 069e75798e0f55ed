package com.talrenia.economize.main_fragment.viewholder;

import com.talrenia.economize.main_fragment.entity.GoodsItemEntity;

import java.util.List;

/**
 * One row of the goods detail list. itemType is one of the GoodsDetailHolderView DETAIL_* types
 * and says which of the other fields the row uses. Lists are kept as given, not copied.
 */
public class GoodsDetailHolderItem {
    int itemType;
    List<String> smallImages;
    GoodsItemEntity itemEntity;
    List<String> descInfo;
    List<GoodsItemEntity> recommendEntitys;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

    public GoodsItemEntity getItemEntity() {
        return itemEntity;
    }

    public void setItemEntity(GoodsItemEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    public List<String> getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(List<String> descInfo) {
        this.descInfo = descInfo;
    }

    public List<GoodsItemEntity> getRecommendEntitys() {
        return recommendEntitys;
    }

    public void setRecommendEntitys(List<GoodsItemEntity> recommendEntitys) {
        this.recommendEntitys = recommendEntitys;
    }
}
