/*
 * Binds a fixed set of dialog arguments to a two-argument composable call. The constructor
 * captures three strings, five modifier sources and a flags value. invoke casts its first argument
 * to the composer and passes everything to AppUtils.BindAgentDialogContent, then returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class BlockInvoker implements ComposableFunction {
  public final String title;
  public final String subtitle;
  public final String label;
  public final ModifierSource firstHandler;
  public final ModifierSource secondHandler;
  public final ModifierSource thirdHandler;
  public final ModifierSource fourthHandler;
  public final ModifierSource fifthHandler;
  public final int flags;
  /**
   * changedFlags is accepted but not stored, so only flags reaches the bound call.
   */
  public BlockInvoker(String title, String subtitle, String label, ModifierSource modifierSource, ModifierSource modifierSource2, ModifierSource modifierSource3, ModifierSource modifierSource4, ModifierSource modifierSource5, int changedFlags, int flags) {
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.firstHandler = modifierSource;
    this.secondHandler = modifierSource2;
    this.thirdHandler = modifierSource3;
    this.fourthHandler = modifierSource4;
    this.fifthHandler = modifierSource5;
    this.flags = flags;
  }

  @Override 
  public Object invoke(Object obj0, Object obj1) {
    ComposeContext composer = (ComposeContext) obj0;
    ((Integer) obj1).intValue();
    AppUtils.BindAgentDialogContent(title, subtitle, label, firstHandler, secondHandler, thirdHandler, fourthHandler, fifthHandler, (nn1) composer, DiagramStyles.mixBits(1), flags);
    return UnitValue.INSTANCE;
  }
}
