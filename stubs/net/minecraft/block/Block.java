// Stand-in for Minecraft 1.16.5's Block (not served here): a kind of block with one state.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
    private final BlockState defaultState;

    public Block(Material material) {
        this.defaultState = new BlockState(this, material);
    }

    public BlockState func_176223_P() {
        return defaultState;
    }
}
