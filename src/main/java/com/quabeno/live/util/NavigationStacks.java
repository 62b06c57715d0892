/*
 * Keeps eight process-wide slots for navigation values: page, tab, index, key, name, level, path
 * and query. Every push pops the current top before pushing, so each stack holds at most one value
 * and a push replaces the last one. Pops hand back that value and empty the slot, returning an
 * empty string, or 0 for the integer slots, when nothing is stored.
 */
package com.quabeno.live.util;

import java.util.Stack;

public class NavigationStacks {
    /**
     * Each field is an independent slot; values in one are never checked against another.
     */
    private Stack<String> pageStack = new Stack<>();
    private Stack<String> tabStack = new Stack<>();
    private Stack<Integer> indexStack = new Stack<>();
    private Stack<String> keyStack = new Stack<>();
    private Stack<String> nameStack = new Stack<>();
    private Stack<Integer> levelStack = new Stack<>();
    private Stack<String> pathStack = new Stack<>();
    private Stack<String> queryStack = new Stack<>();

    private NavigationStacks() {
    }

    /**
     * The holder class is initialized on first use, giving one instance without explicit locking.
     */
    public static NavigationStacks getInstance() {
        return NavigationStacksHolder.instance;
    }

    private static class NavigationStacksHolder {
        private static final NavigationStacks instance = new NavigationStacks();
    }

    /**
     * With page A stored, pushPage(B) pops A, finds no B left and pushes B; calling pushPage(A)
     * next leaves just A.
     */
    public void pushPage(String page) {
        if (pageStack == null) {
            pageStack = new Stack<>();
        }
        if (pageStack.size() > 0) {
            pageStack.pop();
        }
        if (pageStack.search(page) == -1) {
            pageStack.push(page);
        }
    }

    /**
     * Removes the stored page, so a second pop in a row returns the empty string.
     */
    public String popPage() {
        if (pageStack != null && pageStack.size() > 0) {
            return pageStack.pop();
        }
        // The empty string comes back only when the slot is empty; a null that was pushed is
        // stored and returned as null.
        return "";
    }

    public void pushTab(String tab) {
        if (tabStack == null) {
            tabStack = new Stack<>();
        }
        if (tabStack.size() > 0) {
            tabStack.pop();
        }
        if (tabStack.search(tab) == -1) {
            tabStack.push(tab);
        }
    }

    public String popTab() {
        if (tabStack != null && tabStack.size() > 0) {
            return tabStack.pop();
        }
        return "";
    }

    /**
     * Stack.search compares with equals, so boxed Integers holding the same number count as equal.
     */
    public void pushIndex(Integer index) {
        if (indexStack == null) {
            indexStack = new Stack<>();
        }
        if (indexStack.size() > 0) {
            indexStack.pop();
        }
        if (indexStack.search(index) == -1) {
            indexStack.push(index);
        }
    }

    /**
     * Returns 0 when empty, so callers cannot tell an empty slot from a stored 0.
     */
    public Integer popIndex() {
        if (indexStack != null && indexStack.size() > 0) {
            return indexStack.pop();
        }
        return 0;
    }

    public void pushKey(String key) {
        if (keyStack == null) {
            keyStack = new Stack<>();
        }
        if (keyStack.size() > 0) {
            keyStack.pop();
        }
        if (keyStack.search(key) == -1) {
            keyStack.push(key);
        }
    }

    public String popKey() {
        if (keyStack != null && keyStack.size() > 0) {
            return keyStack.pop();
        }
        return "";
    }

    public void pushName(String name) {
        if (nameStack == null) {
            nameStack = new Stack<>();
        }
        if (nameStack.size() > 0) {
            nameStack.pop();
        }
        if (nameStack.search(name) == -1) {
            nameStack.push(name);
        }
    }

    public String popName() {
        if (nameStack != null && nameStack.size() > 0) {
            return nameStack.pop();
        }
        return "";
    }

    public void pushLevel(Integer level) {
        if (levelStack == null) {
            levelStack = new Stack<>();
        }
        if (levelStack.size() > 0) {
            levelStack.pop();
        }
        if (levelStack.search(level) == -1) {
            levelStack.push(level);
        }
    }

    /**
     * Same rule as popIndex: a returned 0 may mean a stored 0 or an empty slot.
     */
    public Integer popLevel() {
        if (levelStack != null && levelStack.size() > 0) {
            return levelStack.pop();
        }
        return 0;
    }

    public void pushPath(String path) {
        if (pathStack == null) {
            pathStack = new Stack<>();
        }
        if (pathStack.size() > 0) {
            pathStack.pop();
        }
        if (pathStack.search(path) == -1) {
            pathStack.push(path);
        }
    }

    public String popPath() {
        if (pathStack != null && pathStack.size() > 0) {
            return pathStack.pop();
        }
        return "";
    }

    public void pushQuery(String query) {
        if (queryStack == null) {
            queryStack = new Stack<>();
        }
        if (queryStack.size() > 0) {
            queryStack.pop();
        }
        if (queryStack.search(query) == -1) {
            queryStack.push(query);
        }
    }

    public String popQuery() {
        if (queryStack != null && queryStack.size() > 0) {
            return queryStack.pop();
        }
        return "";
    }
}
