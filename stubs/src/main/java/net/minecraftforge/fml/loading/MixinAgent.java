// Stands in for the part of Forge's launcher that applies mod mixins: a Java agent that starts the
// Mixin library, loads the config named by the agent argument and transforms the game's classes.
package net.minecraftforge.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    public static void premain(String arg, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration(arg);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (loader == null || name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                String dotted = name.replace('/', '.');
                try {
                    return MixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) { // the JVM would drop it and load the class unmixed; Forge crashes
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
