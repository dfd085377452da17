/*
 * Holds a name, an enabled flag and an integer priority, and also serves as a Comparator that
 * orders items by ascending priority.
 */
package com.caldanor.api;

import java.util.Comparator;

/**
 * 优先级配置项
 */
public class PriorityItem implements Comparator<PriorityItem> {
    public boolean enabled;
    public String name;
    public int priority;

    @Override
    public int compare(PriorityItem left, PriorityItem right) {
        // Compares explicitly instead of subtracting, so extreme values cannot overflow; e.g.
        // priorities 3 and 5 give -1, and equal ones give 0, so a stable sort keeps their order.
        if (left.priority > right.priority) {
            return 1;
        } else if (left.priority < right.priority) {
            return -1;
        } else {
            return 0;
        }
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
