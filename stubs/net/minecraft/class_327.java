// Stand-in for Minecraft's text renderer (class_327): nothing to measure here.
package net.minecraft;

public class class_327 {
}
