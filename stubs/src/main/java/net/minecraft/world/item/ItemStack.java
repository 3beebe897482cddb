// Stand-in for the game's ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(@Nullable Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /** The item's name, then the lines the item adds. */
    public List<Component> getTooltipLines(@Nullable Level level) {
        List<Component> lines = new ArrayList<>();
        // The first line is the bare description key as a translatable component; the game uses
        // the hover name, which a custom name in the tag can replace, and adds further lines.
        lines.add(Component.m_237115_(item.getDescriptionId()));
        item.m_7373_(this, level, lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : " " + tag);
    }
}
