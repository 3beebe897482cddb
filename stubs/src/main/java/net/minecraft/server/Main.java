// Stand-in for the game's dedicated server: loads the mod as Forge does, then runs one console action a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike the game's Main, which starts a dedicated server from its options and world files, this
 * one builds an in-memory level with one player and runs test actions read from standard input.
 */
public class Main {
    private static boolean modLoaded;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level);

    /** Usage: Main <the mod's @Mod class>; then one console line at a time on standard input. */
    public static void main(String[] args) throws Exception {
        Main server = new Main(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line);
        }
    }

    /** Loads the mod once, as Forge does at game start, then starts a server with a level and one player. */
    public Main(String modClassName) throws ReflectiveOperationException {
        synchronized (Main.class) {
            if (!modLoaded) {
                Class<?> modClass = Class.forName(modClassName);
                Language.load("minecraft");
                Language.load(modClass.getAnnotation(Mod.class).value());
                IEventBus modEventBus = IEventBus.create();
                new FMLJavaModLoadingContext(modEventBus);
                modClass.getConstructor().newInstance();
                for (ForgeRegistry<?> registry : ForgeRegistries.LOADING_ORDER) {
                    modEventBus.post(new RegisterEvent(registry));
                }
                modLoaded = true;
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        player.m_7678_(0.5, Level.GROUND_Y, 0.5, 0, 0);
        player.setOnGround(true);
        level.m_7967_(player);
    }

    /** Runs one console line; a line that cannot be run is answered with an error. */
    public void run(String line) {
        String[] args = line.split(" ");
        try {
            if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), new CommandSourceStack(player, level, 4));
                return;
            }
            switch (args[0]) {
                case "summon" -> summon(args);
                case "give" -> {
                    Item item = ForgeRegistries.ITEMS.getValue(id(args[1]));
                    if (item == null) {
                        throw new IllegalArgumentException("Unknown item: " + args[1]);
                    }
                    player.m_150109_().items.set(player.m_150109_().selected, new ItemStack(item));
                    System.out.println("Gave " + player.m_21205_());
                }
                case "inventory" -> inventory();
                case "tab" -> ForgeRegistries.CREATIVE_MODE_TABS.getEntries().values().forEach(Main::printTab);
                case "attack" -> attack(entity(args[1]));
                case "interact" -> {
                    PlayerInteractEvent.EntityInteract event = MinecraftForge.EVENT_BUS.post(
                            new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, entity(args[1])));
                    System.out.println(event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS);
                }
                case "use" -> use(new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3])),
                        args.length > 4 ? Direction.valueOf(args[4].toUpperCase()) : Direction.NORTH);
                case "breed" -> {
                    Entity baby = ((Animal) entity(args[1])).spawnChildFromBreeding(level, (Mob) entity(args[2]));
                    System.out.println(baby == null ? "No baby" : "Baby " + baby.getUUID());
                }
                case "tick" -> {
                    Entity entity = entity(args[1]);
                    for (int i = args.length > 2 ? Integer.parseInt(args[2]) : 1; i > 0; i--) {
                        entity.tick();
                    }
                    System.out.println("Health " + ((LivingEntity) entity).m_21223_());
                }
                case "fall" -> fall((LivingEntity) entity(args[1]), Double.parseDouble(args[2]));
                case "hurt" -> hurt((LivingEntity) entity(args[1]), args[2], args.length > 3 ? Float.parseFloat(args[3]) : 1);
                case "effect" -> {
                    if (!args[2].equals("poison")) {
                        throw new IllegalArgumentException("Unknown effect: " + args[2]);
                    }
                    ((LivingEntity) entity(args[1])).addEffect(MobEffects.f_19614_);
                    System.out.println("Poisoned");
                }
                case "kill" -> {
                    LivingEntity entity = (LivingEntity) entity(args[1]);
                    // Posts LootingLevelEvent directly and only prints the level it ends with, and
                    // no loot is dropped; in the game, this event comes from the dying entity's
                    // drop handling.
                    int looting = MinecraftForge.EVENT_BUS.post(new LootingLevelEvent(entity, args.length > 2 ? Integer.parseInt(args[2]) : 0)).getLootingLevel();
                    entity.m_21153_(0);
                    entity.m_146870_();
                    System.out.println("Killed; drops use looting " + looting);
                }
                case "reload" -> {
                    Entity entity = entity(args[1]);
                    entity.m_146870_();
                    EntityType.m_20642_(entity.serializeNBT(), level).filter(level::m_7967_).orElseThrow();
                    System.out.println("Reloaded " + entity.getUUID());
                }
                case "show" -> show(entity(args[1]));
                case "suggest" -> {
                    CommandSourceStack source = new CommandSourceStack(player, level, 4);
                    dispatcher.getCompletionSuggestions(dispatcher.parse(line.substring("suggest /".length()), source)).join()
                            .getList().forEach(suggestion -> System.out.println(suggestion.getText()));
                }
                default -> throw new IllegalArgumentException("Unknown action: " + args[0]);
            }
        } catch (Exception e) {
            System.out.println("Error: " + (e.getMessage() == null ? e : e.getMessage()));
        }
    }

    private static ResourceLocation id(String text) {
        ResourceLocation id = ResourceLocation.m_135820_(text);
        if (id == null) {
            throw new IllegalArgumentException("Malformed id: " + text);
        }
        return id;
    }

    private Entity entity(String uuid) {
        Entity entity = level.getEntity(UUID.fromString(uuid));
        if (entity == null) {
            throw new IllegalArgumentException("No entity " + uuid);
        }
        return entity;
    }

    private void summon(String[] args) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(args[1]));
        if (type == null || type == EntityType.PLAYER || !(type.create(level) instanceof Mob mob)) {
            throw new IllegalArgumentException("Cannot summon " + args[1]);
        }
        mob.m_7678_(0.5, Level.GROUND_Y, 0.5, 0, 0);
        mob.setOnGround(true);
        if (args.length > 2) {
            MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, MobSpawnType.valueOf(args[2].toUpperCase())));
        }
        level.m_7967_(mob);
        System.out.println("Summoned " + type.getId() + " " + mob.getUUID());
    }

    private void inventory() {
        ItemStack held = player.m_21205_();
        System.out.println("Held: " + held);
        if (!held.isEmpty()) {
            held.getTooltipLines(level).forEach(line -> System.out.println("  " + line.getString()));
        }
        player.m_150109_().items.stream().filter(stack -> stack != held && !stack.isEmpty()).forEach(stack -> System.out.println("Also: " + stack));
    }

    private static void printTab(CreativeModeTab tab) {
        System.out.println("Tab: " + tab.getDisplayName().getString());
        System.out.println("  icon: " + name(tab.getIconItem().m_41720_()));
        tab.getDisplayItems().forEach(item -> System.out.println("  " + name(item)));
    }

    private static String name(Item item) {
        return Component.m_237115_(item.getDescriptionId()).getString();
    }

    /** Forge posts AttackEntityEvent first; a cancelled one is no attack, else the player's 1-point hit. */
    private void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target)).isCanceled()) {
            System.out.println("Attack cancelled");
        } else {
            // Deals a fixed 1 point; the game's attack draws on the player's attack damage
            // attribute, enchantments and attack cooldown.
            System.out.println("Hit: " + target.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, player), 1));
        }
    }

    /** Uses the block there with the held item, or places the held block item there, facing the player's way; prints each entity the use added. */
    private void use(BlockPos pos, Direction facing) {
        player.facing = facing;
        List<Entity> before = List.copyOf(level.getEntities());
        BlockState state = level.getBlockState(pos);
        ItemStack held = player.m_21205_();
        InteractionResult result = InteractionResult.PASS;
        if (state != null) {
            result = state.getBlock().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        } else if (held.m_41720_() instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();
            // Sets the block straight away; in the game, placement goes through the item's own
            // use, which checks the spot first.
            state = block.m_5573_(new BlockPlaceContext(player));
            level.setBlock(pos, state, block instanceof EntityBlock entityBlock ? entityBlock.m_142194_(pos, state) : null);
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            result = InteractionResult.m_19078_(level.f_46443_);
        }
        System.out.println(result + (state == null ? "" : " " + state));
        level.getEntities().stream().filter(entity -> !before.contains(entity)).forEach(entity -> System.out.println("Added " + entity.getType().getId() + " " + entity.getUUID()));
    }

    /** Lifts the entity and ticks it until it lands, printing its gravity while it falls. */
    private void fall(LivingEntity entity, double height) {
        entity.m_7678_(entity.m_20185_(), entity.m_20186_() + height, entity.m_20189_(), 0, 0);
        entity.setOnGround(false);
        entity.setDeltaMovement(Vec3.ZERO);
        while (!entity.m_20096_() && entity.m_6084_()) {
            entity.tick();
            System.out.println("y " + round(entity.m_20186_()) + ", gravity " + round(entity.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).getValue()));
        }
        System.out.println("Landed; health " + entity.m_21223_());
    }

    private void hurt(LivingEntity entity, String type, float amount) {
        ResourceKey<DamageType> key = switch (type) {
            case "generic" -> DamageTypes.GENERIC;
            case "magic" -> DamageTypes.f_268515_;
            case "out_of_world" -> DamageTypes.OUT_OF_WORLD;
            case "arrow" -> DamageTypes.ARROW;
            default -> throw new IllegalArgumentException("Unknown damage type: " + type);
        };
        boolean hurt = entity.hurt(new DamageSource(key, type.equals("arrow") ? EntityType.ARROW.create(level) : null), amount);
        System.out.println((hurt ? "Hurt" : "Not hurt") + "; health " + entity.m_21223_());
    }

    private static double round(double value) {
        return Math.round(value * 1e6) / 1e6;
    }

    private static void show(Entity entity) {
        System.out.println(entity.getType().getId() + " " + entity.getUUID());
        System.out.println("  data: " + entity.serializeNBT());
        if (entity instanceof LivingEntity living) {
            System.out.println("  health: " + living.m_21223_() + "/" + living.m_21233_());
            living.getAttributes().forEach((attribute, instance) -> System.out.println("  " + attribute.descriptionId() + ": " + round(instance.getValue())));
        }
        System.out.println("  size: " + round(entity.getDimensions().width()) + " x " + round(entity.getDimensions().height()));
    }
}
