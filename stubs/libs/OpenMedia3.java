// Build step of stubs/libs (not app code): opens the classes and members of the served
// androidx.media3 that open-media3.txt lists, in the unpacked class files before they are
// jarred and relocated. A listed class, method or field loses `final` and becomes public (a field
// that the player's code assigns). Nothing else is changed. Run by the antrun step with the served ASM:
//   java -cp asm.jar OpenMedia3.java open-media3.txt target/classes
import static org.objectweb.asm.Opcodes.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;

public class OpenMedia3 {
  /** Internal class name -> listed member names ("" stands for the class itself). */
  static final Map<String, Set<String>> OPEN = new HashMap<>();
  static final Set<String> FOUND = new HashSet<>();

  public static void main(String[] args) throws Exception {
    for (String line : Files.readAllLines(Paths.get(args[0]))) {
      String spec = line.split("#\\s|\\s", 2)[0].trim();
      if (spec.isEmpty()) continue;
      int hash = spec.indexOf('#');
      String owner = (hash < 0 ? spec : spec.substring(0, hash)).replace('.', '/');
      OPEN.computeIfAbsent(owner, k -> new HashSet<>()).add(hash < 0 ? "" : spec.substring(hash + 1));
    }
    List<Path> files;
    try (Stream<Path> walk = Files.walk(Paths.get(args[1], "androidx", "media3"))) {
      files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
    }
    for (Path file : files) {
      ClassReader reader = new ClassReader(Files.readAllBytes(file));
      ClassWriter writer = new ClassWriter(reader, 0);
      boolean[] changed = {false};
      reader.accept(new ClassVisitor(ASM9, writer) {
        Set<String> members = Set.of();
        String owner;

        int open(String owner, String member, int access, boolean clearFinal) {
          Set<String> listed = OPEN.get(owner);
          if (listed == null || !listed.contains(member)) return access;
          FOUND.add(owner + "#" + member);
          int opened = (access & ~(ACC_PRIVATE | ACC_PROTECTED | (clearFinal ? ACC_FINAL : 0))) | ACC_PUBLIC;
          changed[0] |= opened != access;
          return opened;
        }

        @Override
        public void visit(int version, int access, String name, String sig, String sup, String[] itf) {
          owner = name;
          super.visit(version, open(name, "", access, true), name, sig, sup, itf);
        }

        @Override
        public void visitInnerClass(String name, String outer, String inner, int access) {
          super.visitInnerClass(name, outer, inner, open(name, "", access, true));
        }

        @Override
        public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
          return super.visitField(open(owner, name, access, true), name, desc, sig, value);
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
          return super.visitMethod(open(owner, name, access, true), name, desc, sig, exc);
        }
      }, 0);
      if (changed[0]) Files.write(file, writer.toByteArray());
    }
    for (Map.Entry<String, Set<String>> e : OPEN.entrySet()) {
      for (String member : e.getValue()) {
        if (!FOUND.contains(e.getKey() + "#" + member)) {
          throw new IllegalStateException("open-media3.txt: not in media3: " + e.getKey() + (member.isEmpty() ? "" : "#" + member));
        }
      }
    }
    System.out.println("OpenMedia3: opened " + FOUND.size() + " classes and members");
  }
}
