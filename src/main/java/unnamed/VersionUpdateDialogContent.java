/*
 * Renders the app-update dialog through the composer passed to m: a picture header, title and
 * version, release notes, an action area chosen by progress, and a close section unless updateMode
 * is 1. Variant 0 emits the body, while variant 1 forwards every field to UiHelpers.p. Each layout
 * node is opened with g0 and then made with k or taken with p0. It is then given its measure
 * policy, locals, composite key and modifier in that order, and closed with q(true). The opens and
 * closes must therefore stay paired and nested.
 */
package unnamed;

import com.gz91.ai.R;

public final class VersionUpdateDialogContent implements pm1 {
   // 0 renders the dialog body, 1 re-enters the dialog composable on recomposition
   public final int variant;
   /**
    * Supplies the version name, the release notes and updateMode.
    */
   public final AppUpdateInfo versionInfo;
   /**
    * Below 0 selects the store and download actions, 1 or more the install button, and any value
    * in between a progress display fed by this value.
    */
   public final float progress;
   public final am1 onClose;
   public final am1 onStore;
   public final am1 onInstall;
   public final am1 onDownload;

   /**
    * Builds the re-entry variant.
    */
   public VersionUpdateDialogContent(AppUpdateInfo versionInfo, float progress, am1 onClose, am1 onStore, am1 onInstall, am1 onDownload, int changedFlags) {
      this.variant = 1;
      this.versionInfo = versionInfo;
      this.progress = progress;
      this.onClose = onClose;
      this.onStore = onStore;
      this.onInstall = onInstall;
      this.onDownload = onDownload;
   }

   @Override
   public final Object m(Object o, Object o1) {
      int variant = this.variant;
      ul5 unit = ul5.a;
      switch (variant) {
         case 0: {
            nn1 composer = (nn1) o;
            int changed = (Integer) o1;
            yu center = zr0.g;
            // composer.T decides from the low bits of changed whether to emit. When it returns
            // false, W is called instead and nothing is emitted.
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               g53 modifier = g53.a;
               j53 dialogModifier = dt4.c(modifier, 0.8F);
               wu horizontalAlignment = zr0.p;
               io verticalArrangement = o01.d;
               ld0 columnPolicy = kd0.a(verticalArrangement, horizontalAlignment, composer, 48);
               // The composite key is read from composer.T before the node opens, and is written
               // into the node after the measure policy and locals.
               int compositeKey = Long.hashCode(composer.T);
               ao3 locals = composer.l();
               j53 columnModifier = v33.q0(composer, dialogModifier);
               zh0 nodeFactory = fh0.b;
               composer.g0();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.p0();
               }

               dh setMeasurePolicy = fh0.e;
               NumberUtil.C(setMeasurePolicy, composer, columnPolicy);
               dh setLocals = fh0.d;
               NumberUtil.C(setLocals, composer, locals);
               Integer compositeKeyValue = compositeKey;
               dh setCompositeKey = fh0.f;
               NumberUtil.w(composer, compositeKeyValue, setCompositeKey);
               ka applyCompositeKey = fh0.g;
               NumberUtil.z(applyCompositeKey, composer);
               dh setModifier = fh0.c;
               NumberUtil.C(setModifier, composer, columnModifier);
               // Header image from ic_version_update_bg, with the update title as its second
               // argument.
               nr0.n(r02.J(R.drawable.ic_version_update_bg, 0, composer), q32.C(R.string.version_update_title, composer),
                     dt4.c(modifier, 1.0F), null, lf5.d, 0.0F, composer, 24968, 104);
               j53 cardModifier = p42.w(modifier, je4.c(0.0F, 16.0F, 3));
               tz4 colorSchemeLocal = wc0.a;
               // The card color comes from the uc0 supplied through the wc0.a local, so it follows
               // whatever value the enclosing tree provides.
               j53 contentModifier = mn3.b0(p42.t(cardModifier, ((uc0) composer.j(colorSchemeLocal)).p, jc0.i), 12.0F);
               ld0 contentPolicy = kd0.a(verticalArrangement, zr0.o, composer, 0);
               int contentKey = Long.hashCode(composer.T);
               ao3 contentLocals = composer.l();
               j53 contentMaterialized = v33.q0(composer, contentModifier);
               composer.g0();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.p0();
               }

               NumberUtil.C(setMeasurePolicy, composer, contentPolicy);
               NumberUtil.C(setLocals, composer, contentLocals);
               // FormatTemplates.v takes the key, the composer and the same two key setters that
               // the outer column passes to NumberUtil.w and NumberUtil.z.
               FormatTemplates.v(contentKey, composer, setCompositeKey, composer, applyCompositeKey);
               NumberUtil.C(setModifier, composer, contentMaterialized);
               j53 headerModifier = dt4.c(modifier, 1.0F);
               ve4 headerPolicy = te4.a(o01.f, zr0.l, composer, 6);
               int headerKey = Long.hashCode(composer.T);
               ao3 headerLocals = composer.l();
               j53 headerMaterialized = v33.q0(composer, headerModifier);
               composer.g0();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.p0();
               }

               NumberUtil.C(setMeasurePolicy, composer, headerPolicy);
               NumberUtil.C(setLocals, composer, headerLocals);
               FormatTemplates.v(headerKey, composer, setCompositeKey, composer, applyCompositeKey);
               NumberUtil.C(setModifier, composer, headerMaterialized);
               String title = q32.C(R.string.version_update_title, composer);
               TextStyleRole titleLarge = TextStyleRole.TITLE_LARGE;
               NumberUtil.b(title, null, null, titleLarge, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 1048566);
               AppUpdateInfo info = this.versionInfo;
               // The version text is built by ud1.k from the prefix v and versionName, in the
               // tertiary color.
               NumberUtil.b(ud1.k("v", info.versionName), null, TextColorRole.TERTIARY, titleLarge, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 1048562);
               // Closes the header node, which holds the title and the version text.
               composer.q(true);
               DiagramStyles.i(0, composer);
               NumberUtil.b(q32.C(R.string.version_update_content, composer), null, null, TextStyleRole.TITLE_MEDIUM, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 1048566);
               DiagramStyles.i(0, composer);
               String releaseNotes = info.releaseNotes;
               j53 notesModifier = ip1.S(dt4.f(modifier, 0.0F, 200.0F, 1), ip1.N(0, 1, composer), null, true);
               TextColorRole secondary = TextColorRole.SECONDARY;
               TextStyleRole bodyLarge = TextStyleRole.BODY_LARGE;
               NumberUtil.b(releaseNotes, notesModifier, secondary, bodyLarge, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 1048560);
               DiagramStyles.h(0, composer);
               float progress = this.progress;
               ButtonShape square = ButtonShape.SQUARE;
               // Marker that composer.O returns for an unfilled slot. Each remembered value below
               // is rebuilt when its input changes or its slot holds this marker.
               v51 empty = jh0.a;
               // Progress -1 shows store and download, 0.5 the progress display, and 1.0 the
               // install button. Each branch opens its own group key with c0 and closes it with
               // q(false), so switching branches does not reuse another branch's slots.
               if (progress < 0.0F) {
                  composer.c0(1665900857);
                  UiHelpers.c(q32.C(R.string.version_update_store, composer), this.onStore, null, null, null, null, square, false, false, composer, 1572864, 956);
                  DiagramStyles.j(0, composer);
                  j53 downloadBoxModifier = dt4.c(modifier, 1.0F);
                  cw2 boxPolicy = xx.d(center, false);
                  int boxKey = Long.hashCode(composer.T);
                  ao3 boxLocals = composer.l();
                  j53 boxMaterialized = v33.q0(composer, downloadBoxModifier);
                  composer.g0();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }

                  NumberUtil.C(setMeasurePolicy, composer, boxPolicy);
                  NumberUtil.C(setLocals, composer, boxLocals);
                  FormatTemplates.v(boxKey, composer, setCompositeKey, composer, applyCompositeKey);
                  NumberUtil.C(setModifier, composer, boxMaterialized);
                  String downloadText = q32.C(R.string.version_update_download, composer);
                  j53 downloadClip = p42.w(modifier, op4.b);
                  am1 onDownload = this.onDownload;
                  boolean downloadChanged = composer.f(onDownload);
                  Object downloadClick = composer.O();
                  // The click wrapper is rebuilt only when onDownload differs from the remembered
                  // one or nothing is remembered yet. An unchanged callback therefore keeps the
                  // same wrapper across recompositions.
                  if (downloadChanged || downloadClick == empty) {
                     downloadClick = new y(15, onDownload);
                     composer.m0(downloadClick);
                  }

                  NumberUtil.b(downloadText, mn3.b0(jc0.v(downloadClip, false, null, (am1) downloadClick, 15), 12.0F), secondary, bodyLarge, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 1048560);
                  // Closes the download box node first, then the branch group.
                  composer.q(true);
                  composer.q(false);
               } else if (progress >= 1.0F) {
                  composer.c0(1666863128);
                  UiHelpers.c(q32.C(R.string.version_update_install, composer), this.onInstall, null, null, null, null, square, false, false, composer, 1572864, 956);
                  composer.q(false);
               } else {
                  composer.c0(1667123032);
                  boolean progressChanged = composer.c(progress);
                  Object progressProvider = composer.O();
                  if (progressChanged || progressProvider == empty) {
                     // The lambda captures this progress value. Remembering it keyed on progress
                     // gives a new provider only when the value changes.
                     progressProvider = (am1) () -> Float.valueOf(progress);
                     composer.m0(progressProvider);
                  }

                  i34.b((am1) progressProvider, mn3.f0(dt4.c(modifier, 1.0F), 0.0F, 1.0F, 0.0F, 0.0F, 13), 0L, 0L, 0, 0.0F, null, composer, 48);
                  composer.q(false);
               }

               // Closes the content card column opened before the header.
               composer.q(true);
               // updateMode 1 emits an empty group instead, so no divider or close control
               // appears.
               if (info.updateMode != 1) {
                  composer.c0(-1113531928);
                  j53 dividerModifier = dt4.d(modifier, 30.0F);
                  q42.m(0.5F, 54, ((uc0) composer.j(colorSchemeLocal)).A, composer, dividerModifier);
                  j53 closeClip = p42.w(dt4.j(modifier, 56.0F), op4.d);
                  am1 onClose = this.onClose;
                  boolean closeChanged = composer.f(onClose);
                  Object closeClick = composer.O();
                  // Follows the same remember rule as the download click, keyed on onClose.
                  if (closeChanged || closeClick == empty) {
                     closeClick = new y(16, onClose);
                     composer.m0(closeClick);
                  }

                  j53 closeModifier = jc0.v(closeClip, false, null, (am1) closeClick, 15);
                  cw2 closePolicy = xx.d(center, false);
                  int closeKey = Long.hashCode(composer.T);
                  ao3 closeLocals = composer.l();
                  j53 closeMaterialized = v33.q0(composer, closeModifier);
                  composer.g0();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }

                  NumberUtil.C(setMeasurePolicy, composer, closePolicy);
                  NumberUtil.C(setLocals, composer, closeLocals);
                  FormatTemplates.v(closeKey, composer, setCompositeKey, composer, applyCompositeKey);
                  NumberUtil.C(setModifier, composer, closeMaterialized);
                  // Close icon, with the modal_close string as its second argument.
                  nr0.n(r02.J(R.drawable.ic_version_update_close, 0, composer), q32.C(R.string.modal_close, composer), null, null, null, 0.0F, composer, 8, 124);
                  composer.q(true);
                  composer.q(false);
               } else {
                  composer.c0(-1112769855);
                  composer.q(false);
               }

               // Closes the outer column opened at the top of the body.
               composer.q(true);
            } else {
               composer.W();
            }

            return unit;
         }
         default: {
            nn1 composer = (nn1) o;
            // DiagramStyles.J(1) yields the flags for the forwarded call, and every field passes
            // to UiHelpers.p unchanged.
            int updatedFlags = DiagramStyles.J(1);
            UiHelpers.p(this.versionInfo, this.progress, this.onClose, this.onStore, this.onInstall, this.onDownload, composer, updatedFlags);
            return unit;
         }
      }
   }

   /**
    * Builds the body variant. Here progress comes after onClose, unlike in the other constructor.
    */
   public VersionUpdateDialogContent(AppUpdateInfo versionInfo, am1 onClose, float progress, am1 onStore, am1 onInstall, am1 onDownload) {
      this.variant = 0;
      this.versionInfo = versionInfo;
      this.onClose = onClose;
      this.progress = progress;
      this.onStore = onStore;
      this.onInstall = onInstall;
      this.onDownload = onDownload;
   }
}
