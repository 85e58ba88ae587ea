package ui.pager;

import pages.PageFragment;

/**
 * 页面槽位信息类
 * 用于表示一个页面槽位的信息，包括位置、加载的页面和布局信息
 */
public final class ItemInfo {
    // 槽位在数据适配器中的位置索引
    public int position;
    // 当前加载到该槽位的页面内容
    public PageFragment item;
    // 页面的偏移量
    public float offset;
    // 页面的宽度因子
    public float widthFactor;
    // 是否正在滚动
    public boolean scrolling;
}
