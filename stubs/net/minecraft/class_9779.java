// Stand-in for the game's RenderTickCounter (class_9779): nothing is called on it.
package net.minecraft;

public interface class_9779 {
}
