package unnamed;

/** A serial descriptor (the project's TreeNode2) under the name the class-discriminator lookup uses. */
public interface TypeDescriptor extends TreeNode2 {
}
