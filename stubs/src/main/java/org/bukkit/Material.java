// Stand-in for the Bukkit API: air and a few item materials.
package org.bukkit;

public enum Material {
    AIR, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT
}
