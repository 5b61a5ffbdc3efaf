package com.eltezo.businessweek.reader.ui;

/**
 * 導航欄可見性管理類
 * 負責判斷底部導航欄是否應該顯示
 */
public class NavigationVisibilityManager {

    /**
     * 判斷是否應該顯示底部導航欄
     * 
     * @param currentUrl 當前頁面的 URL
     * @return true 如果應該顯示底部導航欄，false 如果應該隱藏
     */
    public static boolean shouldShowBottomNavigation(String currentUrl) {
        // 如果 URL 為空或為 "about:blank"，顯示導航欄（初始狀態）
        if (currentUrl == null || currentUrl.equals("about:blank")) {
            return true;
        }
        
        // 如果 URL 包含 "/archive/"，隱藏導航欄
        if (currentUrl.contains("/archive/")) {
            // The match is case-sensitive and may occur anywhere in the URL, including the query,
            // so "/Archive/" still shows the bar.
            return false;
        }
        
        // 其他情況都顯示導航欄
        return true;
    }
}
