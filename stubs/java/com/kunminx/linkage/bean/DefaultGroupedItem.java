// Stand-in for com.kunminx.linkage.bean.DefaultGroupedItem (LinkageRecyclerView library, not
// served): one entry of the grouped list, either a group header or an item of a group.
package com.kunminx.linkage.bean;

public class DefaultGroupedItem {

    public boolean isHeader;
    public String header;
    public ItemInfo info;

    public DefaultGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public DefaultGroupedItem(ItemInfo info) {
        this.info = info;
    }

    public static class ItemInfo {

        private final String title;
        private final String group;
        private final String content;

        public ItemInfo(String title, String group, String content) {
            this.title = title;
            this.group = group;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }

        public String getContent() {
            return content;
        }
    }
}
