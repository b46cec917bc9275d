/*
 * Packs many unrelated one-argument callbacks into one function object whose branch is picked by
 * kind, with target and extra holding the values that branch needs. invoke casts its argument and
 * both captured values to the types its branch expects, so a MultiLambda built with values that do
 * not match its kind fails with ClassCastException when called. Many kinds forward to the typed
 * helpers invoke(List), onColorPicked, onStringSelected, onCollectionReady and onToggle, and each
 * helper switches on kind again to pick its own branch. The object keeps no state beyond its three
 * constructor values.
 */
package app.actions

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import alarm.viewmodel.AlarmViewModel
import alarm.viewmodel.DisableSnoozeAction
import app.alarm.notification.TimeUtils
import app.clock.ClockHeaderRow
import app.clock.ClockItemActionReference
import app.clock.ClockItemRow
import app.clock.SearchViewModel
import app.dialog2.PermissionStore
import logging.AppLogger
import app.notify.FcmUtils
import app.recycler.ItemModel
import app.resource.ResolverInfo
import theme.color.ThemeConfig
import app.util.CommonUtils2
import app.connectivity.ObservedLiveData
import callbacks.ResponseHandler
import ch.android.launcher.colors.ARGBColorResolver
import ch.android.launcher.colors.RGBColorResolver
import ch.android.launcher.font.FontCache.GoogleFont
import ch.android.launcher.font.FontCache.SystemFont
import ch.android.launcher.font.FontCache.TTFFont
import ch.android.launcher.font.settingsui.FontSelectionActivity
import ch.android.launcher.iconpack.EditIconActivity
import ch.android.launcher.iconpack.IconItemImpl
import ch.android.launcher.iconpack.IconUpdateRunnable
import ch.android.launcher.iconpack.PackItem
import ch.android.launcher.settings.ui.SettingsBottomSheet
import ch.android.launcher.smartspace.OnePlusWeatherDataProvider
import ch.android.launcher.smartspace.WeatherSource
import ch.android.launcher.views.BaseBottomSheet
import classfinding.ClassFinderExtensions
import classheader.HeaderKind
import app.model2.JobSpec
import app.model2.TimezoneInfo2
import colorpicker.ColorPickerHolder
import colorpickerview.ColorMode
import colorpickerview.ColorModeSource
import com.welrovan.android.fenlerix.data.model.CityMapModel
import descriptorimpl.StorageFactory
import descriptors.SourceElement
import deserialization.StorageHolder
import deserialization.StorageLoader
import deserialization.StorageOwner
import deserialization.StorageProvider
import enumserial.EnumHolder
import fontmodel.FontProvider
import fontui.FontPickerEntry
import fontui.FontPickerItem
import fontui.FontPickerSection
import googlefonts.BaseFontModel
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.TimeZone
import java.util.concurrent.Semaphore
import javacomponents.JavaResolverComponents
import javastructure.LightClassOrigin
import javaload.JavaClassRequest
import javatypes.IndexedQualifiers
import javatypes.JavaTypeQualifiers
import javatypes.NullabilityInfo
import jobs.JobListener
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import launcherprefs.ValueHolder
import launcherprefs.WeatherProviderFactory
import mainhandler.AppScope
import net.oneplus.launcher.WeatherData
import prefadapter.FontItem
import prefadapter.Helper
import theme.color.AppTheme
import prefui.FontGroup
import prefui.FontSection
import prefui.FontSingle
import prefui.HeaderClickHandler
import prefui.OptionHolder
import prefui.ShowSource
import prefui.TabSource
import reflectbinary.KotlinClassResult
import reflectjava.FindClassRequest
import reflectjava.LazyJavaClassDescriptor
import reflectjava.LazyPackageScope
import reflectjava.LookupFound
import reflectjava.LookupNotFound
import reflectjava.LookupSyntheticClass
import reflectname.ClassIdentifier
import reflectname.ClassName
import reflectruntime.ReflectJavaClassFinder
import reflectruntime.ReflectKotlinClass
import reflectruntime.ReflectKotlinClassFinder
import reflectstructure.ReflectClassIds
import reflectstructure.ReflectJavaClass
import resolvecontext.LazyResolverContext
import rules.RuleFormatException
import rules.RuleSetBuilder
import rulesio.RuleLineReader
import ruletypes.AmpersandRule
import ruletypes.ColonRule
import ruletypes.LetterRule
import ruletypes.Rule
import ruletypes.SemicolonRule
import ruletypes.SkipRule
import ruletypes.VersionRule
import serialbuild.SerialBuilder
import serialbuild.SerialDefaults
import serialbuild.SerialDescriptor
import serialbuild.SerialKinds
import serialdescriptors.Descriptors
import sync.Continuation
import transport.Transformer
import typecheck.TypeChecker
import typemodel.TypeArgument
import typesystem.TypeParameter
import typesystem.TypeSystem

/**
 * One function object whose behaviour is selected by [kind]; [target] and [extra] are the captured values.
 */
class MultiLambda(val kind: Int, val target: Any?, val extra: Any?)
    : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Returns Unit for the side-effect branches and a computed value for kinds 15, 21, 22, 23, 24
     * and 25. Any kind not matched below, including negative ones, takes the else branch, which
     * requires an IOException argument.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Hands a picked Uri to a waiting thread. The value is stored in the shared ObjectRef
            // before the semaphore is released, so a thread blocked in acquire finds it once it
            // wakes; swapping the two lines would let that thread read the old element.
            0 -> {
                (target as Ref.ObjectRef<Uri?>).element = p1 as Uri?
                (extra as Semaphore).release()
                Unit
            }

            // Kinds 1 and 14 both pass the color as an Int. onColorPicked picks its branch by
            // kind, and kind 14 takes its else branch.
            1 -> onColorPicked((p1 as Number).toInt())
            2 -> {
                // Reads the rules asset line by line; the first line that yields no rule ends the file.
                val builder = p1 as RuleSetBuilder
                // The Context in target supplies the assets, and extra names the file to open. An
                // IOException from open propagates to the caller.
                val stream = (target as Context).assets.open(extra as String)
                // Parsed rules reach the builder's own list only at end of input, so a
                // RuleFormatException thrown partway through leaves that list untouched.
                val rules = builder.rules
                val reader = RuleLineReader(InputStreamReader(stream))
                // Collects every line's rule, including skip and version markers. Those markers
                // are filtered out just before the result is added.
                val parsed = ArrayList<Rule>()
                while (true) {
                    val line = reader.readLine()
                    var rule: Rule?
                    if (line == null) {
                        rule = null
                    } else {
                        // The version is read before this line is parsed, so on a '$' line it
                        // still holds the earlier value, which is null the first time.
                        val version = reader.version
                        // Blank lines and lines starting with '#' stay SKIP. They are neither
                        // checked nor kept in the final list.
                        rule = Rule.SKIP
                        if (!line.isBlank()) {
                            val first = line[0]
                            if (first != '#') {
                                // The first character picks the rule type, and the rest of the
                                // line after it becomes the content; for example ';abc' gives
                                // SemicolonRule("abc"). A '$' line whose rest is not numeric
                                // throws NumberFormatException from toInt.
                                rule = when (first) {
                                    '$' -> VersionRule(line.substring(1).toInt())
                                    ':' -> ColonRule(line.substring(1))
                                    ';' -> SemicolonRule(line.substring(1))
                                    '&' -> {
                                        // Example: '&name|a|b' splits into name 'name' and
                                        // arguments [a, b], while '&name' alone gives an empty
                                        // argument array. A trailing '|' adds an empty string as
                                        // an argument.
                                        val parts = line.substring(1).split("|")
                                        val name = parts[0]
                                        val arguments = (if (parts.size > 1) parts.subList(1, parts.size) else emptyList())
                                            .toTypedArray()
                                        AmpersandRule(name, arguments)
                                    }

                                    else -> {
                                        // A line starting with a letter is kept whole, first
                                        // character included. Digits, punctuation and other
                                        // symbols are rejected, and the message includes the
                                        // current version.
                                        if (!line[0].isLetter()) {
                                            throw RuleFormatException(
                                                "Unknown rule identifier '${line[0]}' for version $version"
                                            )
                                        }
                                        LetterRule(line)
                                    }
                                }
                            }
                            // If the first non-blank, non-comment line is not a '$' declaration,
                            // it throws here because the version is still null.
                            if (version == null && rule !is SkipRule && rule !is VersionRule) {
                                throw RuleFormatException("Version has to be specified before any other rules")
                            }
                        }
                        // A second '$' line fails because the reader's version is already set. The
                        // first one must name a version listed in SUPPORTED_VERSIONS, and only
                        // then is it stored on the reader for the lines that follow.
                        if (rule is VersionRule) {
                            if (reader.version != null) {
                                throw RuleFormatException("Version declaration can only appear once")
                            }
                            val supported = RuleSetBuilder.SUPPORTED_VERSIONS
                            val declared = rule.version
                            if (!supported.contains(declared)) {
                                throw RuleFormatException(
                                    "Unsupported version $declared (supported are ${supported.joinToString()})"
                                )
                            }
                            reader.version = declared
                        }
                    }
                    // A null rule marks the end of input. Only here are the collected rules copied
                    // into the builder, after skip and version entries are dropped, and the branch
                    // returns Unit.
                    if (rule == null) {
                        rules.addAll(parsed.filter { it !is SkipRule && it !is VersionRule })
                        return Unit
                    }
                    parsed.add(rule)
                }
            }

            // Kinds 3, 9, 18 and 19 all forward to invoke(List), which selects the work by kind;
            // kind 19 uses its else branch.
            3 -> invoke(p1 as List<*>)
            // Kinds 4 and 6 share onCollectionReady, and a null collection makes both do nothing.
            4 -> onCollectionReady(p1 as Collection<String>?)
            5 -> {
                // Stores the chosen theme config on the AppTheme. It then tints the file_type icon
                // inside the View in extra with the color of the theme's current resolver.
                val themeConfig = p1 as ThemeConfig
                val theme = target as AppTheme
                theme.selectedResolver = themeConfig
                val view = extra as View
                val icon = view.findViewById<View>(R.id.file_type)
                ImageViewTint.setTint(icon as ImageView, (theme.currentResolver() as ThemeConfig).resolveColor())
                Unit
            }

            6 -> onCollectionReady(p1 as Collection<String>?)
            // Kinds 7 and 13 go to onStringSelected, where kind 13 takes the else branch.
            7 -> onStringSelected(p1 as String)
            8 -> {
                // Registers the header handler on the section and appends a FontItem for it at the
                // end of the adapter's entries. The insert is reported at index size - 1, which
                // after the add is the new item's position. The empty flag is cleared before
                // updateEmptyState, so that call sees a non-empty list.
                val handler = p1 as HeaderClickHandler
                val section = target as FontSection
                section.sectionCallbacks.addSectionCallback(handler)
                val items = extra as Helper
                val entries = items.entries
                entries.add(FontItem(section))
                items.notifyItemInserted(entries.size - 1)
                items.isEmpty = false
                items.updateEmptyState()
                Unit
            }

            9 -> invoke(p1 as List<*>)
            // Kinds 10, 11, 12 and 16 go to onToggle; kind 16 takes its else branch and ignores
            // the Boolean.
            10 -> onToggle(p1 as Boolean)
            11 -> onToggle(p1 as Boolean)
            12 -> onToggle(p1 as Boolean)
            13 -> onStringSelected(p1 as String)
            14 -> onColorPicked((p1 as Number).toInt())
            15 -> {
                // Returns a weather source for each location string. The factory creates one only
                // on the first request for a location, and the cached source is reused for every
                // later request.
                val location = p1 as String
                val cache = target as MutableMap<String, WeatherSource>
                val factory = extra as WeatherProviderFactory
                cache.getOrPut(location) { factory.createProvider(location) }
            }

            16 -> onToggle(p1 as Boolean)
            17 -> {
                // The Unit cast only checks the argument type. The observer registered for the
                // job's key is a DisableSnoozeAction built over this view model.
                p1 as Unit
                val viewModel = target as AlarmViewModel
                viewModel.alarmController.observe(
                    (extra as JobSpec).key,
                    DisableSnoozeAction(viewModel, 1)
                )
                Unit
            }

            18 -> invoke(p1 as List<*>)
            19 -> invoke(p1 as List<*>)
            20 -> {
                // Forwards a value to the wrapped observer only when the valueSet flag was true,
                // and clears the flag in the same atomic step. A second call before the flag is
                // set again is dropped, so each set delivers at most once, even with concurrent
                // callers.
                val liveData = target as ObservedLiveData<*>
                if (liveData.valueSet.compareAndSet(true, false)) {
                    (extra as Observer<Any?>).onChanged(p1)
                }
                Unit
            }

            21 -> {
                // Resolves a class by name inside the package scope. It looks for a Kotlin binary
                // class first and deserializes it into a descriptor when its header kind is CLASS.
                // Otherwise it can fall back to a lazily built Java class descriptor; when nothing
                // matches, the result is null.
                val request = p1 as FindClassRequest
                val scope = target as LazyPackageScope
                // The class id joins the package's fqName with the requested short name and is
                // used by the ClassId-based lookups below.
                val classId = ClassIdentifier(scope.ownerFragment.fqName, request.name)
                val context = extra as LazyResolverContext
                var javaClass = request.javaClass
                // When the request already carries a Java class, the Kotlin class is looked up by
                // that class's fully qualified name. Otherwise it is looked up by class id and the
                // scope's metadata version.
                val lookup = if (javaClass != null) {
                    val finder = (context.components as JavaResolverComponents).kotlinClassFinder
                    scope.jvmMetadataVersion
                    (finder as ReflectKotlinClassFinder).findKotlinClass(
                        (javaClass as ReflectJavaClass).fqName().asString()
                    )
                } else {
                    val finder = (context.components as JavaResolverComponents).kotlinClassFinder
                    (finder as ReflectKotlinClassFinder).findKotlinClassOrContent(classId, scope.jvmMetadataVersion)
                }
                // Only a KotlinClassResult carries a binary class, and any other lookup result
                // counts as not found.
                val binaryClass = if (lookup != null) (lookup as? KotlinClassResult)?.kotlinClass else null
                val binaryClassId = if (binaryClass != null) {
                    ReflectClassIds.classId((binaryClass as ReflectKotlinClass).klass)
                } else {
                    null
                }
                var result: Any? = null
                // A binary class whose id is nested or local makes this branch return null.
                // Top-level ids, and the case with no binary class at all, go on to the lookup
                // below.
                if (binaryClassId == null || !binaryClassId.isNestedClass() && !binaryClassId.isLocal) {
                    var outcome: Any = LookupNotFound
                    if (binaryClass != null) {
                        val reflectClass = binaryClass as ReflectKotlinClass
                        // A binary class with a header kind other than CLASS counts as synthetic
                        // and ends with null, without trying the Java fallback.
                        if (reflectClass.header.kind == HeaderKind.CLASS) {
                            val resolver = (scope.resolverContext.components as JavaResolverComponents).descriptorResolver
                            // If readClassData returns null, the outcome stays LookupNotFound, so
                            // the Java fallback below is tried.
                            val classData = resolver.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer.deserializeClass(
                                    ReflectClassIds.classId(reflectClass.klass),
                                    classData
                                )
                            }
                            if (descriptor != null) {
                                outcome = LookupFound(descriptor)
                            }
                        } else {
                            outcome = LookupSyntheticClass
                        }
                    }
                    if (outcome is LookupFound) {
                        result = outcome.descriptor
                    } else if (outcome !is LookupSyntheticClass) {
                        if (outcome !is LookupNotFound) {
                            throw RuleFormatException(0, 0)
                        }
                        // Without a Java class from the request, the Java finder is asked by class
                        // id before the fallback descriptor is built.
                        if (javaClass == null) {
                            val classFinder = (context.components as JavaResolverComponents).javaClassFinder
                            javaClass = (classFinder as ReflectJavaClassFinder).findClass(JavaClassRequest(classId, null, 4))
                        }
                        if (LightClassOrigin.BINARY == null) {
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(javaClass).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            val components = context.components as JavaResolverComponents
                            val finder = components.kotlinClassFinder
                            scope.jvmMetadataVersion
                            val byJavaClass = (finder as ReflectKotlinClassFinder).findKotlinClass(
                                (javaClass as ReflectJavaClass).fqName().asString()
                            )
                            val message = builder.append(byJavaClass?.kotlinClass)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(
                                    ClassFinderExtensions.findKotlinClass(
                                        components.kotlinClassFinder,
                                        classId,
                                        scope.jvmMetadataVersion
                                    )
                                ).append('\n')
                                .toString()
                            throw IllegalStateException(message)
                        }
                        // A Java descriptor is built only when the found class sits directly in
                        // this scope's package. Its fqName must not be root, and its parent must
                        // equal the fragment's fqName; a class from another package gives null.
                        val currentClass = javaClass
                        if (currentClass != null) {
                            val fqName = (currentClass as ReflectJavaClass).fqName()
                            if (fqName != null && !fqName.isRoot() && fqName.parent() == scope.ownerFragment.fqName) {
                                result = LazyJavaClassDescriptor(context, scope.ownerFragment, currentClass, null)
                            }
                        }
                    }
                }
                result
            }

            22 -> {
                // Returns the qualifiers for type position i: an entry in the index overrides
                // wins, then the array entry when i is in range, and NONE otherwise. For example,
                // with a three-entry array and no override, index 1 gives entries[1] and index 5
                // gives NONE.
                val i = (p1 as Number).toInt()
                val overrides = target as IndexedQualifiers?
                val cached = overrides?.byIndex?.get(i)
                if (cached != null) return cached
                val entries = extra as Array<JavaTypeQualifiers>
                if (i >= 0 && i <= entries.lastIndex) entries[i] else JavaTypeQualifiers.NONE
            }

            23 -> {
                // Asks the type checker for the nullability of the argument against the type held
                // in the NullabilityInfo captured in extra.
                return (this.target as TypeChecker).nullabilityOf(p1, (this.extra as NullabilityInfo).type)
            }

            24 -> {
                // Builds one NullabilityInfo for each type argument of nb's type, paired with the
                // matching type parameter of its constructor. zip stops at the shorter list, so a
                // constructor with two parameters and a type with one argument yields a single
                // entry.
                val nb = p1 as NullabilityInfo
                val typeChecker = this.target as TypeChecker
                val baseType = nb.type
                // When the checker skips flexible types and nb's type has a flexible lower bound,
                // the branch returns null instead of a list.
                if (typeChecker.skipsFlexibleTypes()) {
                    val lowerBound = if (baseType != null) {
                        val typeSystem = extra as TypeSystem
                        val flexible = typeSystem.asFlexibleType(baseType)
                        if (flexible != null) typeSystem.lowerBound(flexible) else null
                    } else {
                        null
                    }
                    if (lowerBound != null) {
                        return null
                    }
                }
                var result: Any? = null
                // A null type, or a type whose constructor is null, also yields null.
                if (baseType != null) {
                    val typeSystem = extra as TypeSystem
                    val constructor = typeSystem.typeConstructor(baseType)
                    if (constructor != null) {
                        val parameters = typeSystem.parameters(constructor) as Iterable<*>
                        val arguments = typeSystem.arguments(baseType) as Iterable<*>
                        result = parameters.zip(arguments) { parameter, argument ->
                            val typeParameter = parameter as TypeParameter
                            val typeArgument = argument as TypeArgument
                            val starProjection = typeSystem.isStarProjection(typeArgument)
                            val qualifiers = nb.qualifiers
                            // A star projection has no argument type, so its entry carries a null
                            // type and keeps the outer qualifiers unchanged. Other arguments merge
                            // the outer qualifiers with the qualifiers of their own type.
                            if (starProjection) {
                                NullabilityInfo(null, qualifiers, typeParameter)
                            } else {
                                val argumentType = typeSystem.argumentType(typeArgument)
                                val merged = typeChecker.qualifierMerger()
                                    .merge(qualifiers, typeChecker.qualifiersOf(argumentType))
                                NullabilityInfo(argumentType, merged, typeParameter)
                            }
                        }
                    }
                }
                result
            }

            25 -> {
                // Builds a storage for a name only when the holder has an entry for it, and
                // returns null otherwise. Each call passes a new StorageProvider and StorageLoader
                // to the factory.
                val name = p1 as ClassName
                val holder = this.target as StorageHolder
                val entry = holder.entries[name]
                if (entry != null) {
                    val owner = this.extra as StorageOwner
                    StorageFactory.create(
                        owner.ownerContext.components.storageManager,
                        owner,
                        name,
                        holder.valuesStorage,
                        StorageProvider(
                            owner.ownerContext.components.storageManager,
                            StorageLoader(owner, entry)
                        ),
                        SourceElement.NONE
                    )
                } else {
                    null
                }
            }

            26 -> {
                // On failure, the pending Runnable in extra is removed from the scope's handler.
                // The inner when checks kind again; here it is 26, so the first branch runs.
                p1 as Throwable
                when (kind) {
                    26 -> (target as AppScope).handler.removeCallbacks(this.extra as Runnable)
                    else -> (target as Continuation).unlock(this.extra)
                }
                Unit
            }

            27 -> {
                // Same shape as kind 26, but with kind 27 the inner when takes its else branch.
                // That branch unlocks the Continuation in target, passing extra.
                p1 as Throwable
                when (kind) {
                    26 -> (target as AppScope).handler.removeCallbacks(this.extra as Runnable)
                    else -> (target as Continuation).unlock(this.extra)
                }
                Unit
            }

            28 -> {
                // Adds one element per enum value to the builder, in the order of values, each
                // with its own descriptor named owner + '.' + value name. For owner 'Color' and
                // value RED, the element RED gets descriptor 'Color.RED' of ENTRY_KIND with no
                // child descriptors.
                val builder = p1 as SerialBuilder
                val fields = (this.target as EnumHolder<*>).values
                val owner = extra as String
                for (field in fields) {
                    val descriptor = Descriptors.buildSerialDescriptor(
                        owner + "." + field.name,
                        SerialKinds.ENTRY_KIND,
                        emptyArray<SerialDescriptor>(),
                        SerialDefaults.EMPTY_BUILDER
                    )
                    SerialBuilder.element(builder, field.name, descriptor)
                }
                Unit
            }

            else -> {
                // Fallback for all remaining kinds. After checking that the argument is an
                // IOException, it releases the releasable while holding the transformer's monitor,
                // so the release cannot overlap code that holds the same lock.
                p1 as IOException
                val lock = target as Transformer
                val releasable = extra as Releasable
                synchronized(lock) {
                    releasable.release()
                }
                Unit
            }
        }
    }

    /**
     * Handles list results for kinds 3, 9 and 18. Any other kind, 19 among them, passes a copy of
     * the list to a JobListener.
     */
    fun invoke(list: List<*>) {
        when (kind) {
            3 -> {
                // Rebuilds the picker list in a fixed order: FontPickerItem(0), the custom TTF
                // fonts, FontPickerItem(1), three sans-serif system fonts, then one entry per font
                // family in the list. The section is refreshed once, at the end.
                val section = target as FontPickerSection
                section.items.add(FontPickerItem(0))
                val activity = this.extra as FontSelectionActivity
                val fontsDir = File(activity.filesDir, "customFonts")
                // mkdirs runs first so the customFonts directory exists before it is listed.
                fontsDir.mkdirs()
                val customFonts = fontsDir.listFiles().map { TTFFont(activity, it) }
                val items = section.items
                for (font in customFonts) {
                    items.add(FontPickerEntry(section, FontProvider(font)))
                }
                items.add(FontPickerItem(1))
                items.add(FontPickerEntry(section, FontProvider(SystemFont("sans-serif", 0))))
                items.add(FontPickerEntry(section, FontProvider(SystemFont("sans-serif-medium", 0))))
                items.add(FontPickerEntry(section, FontProvider(SystemFont("sans-serif-condensed", 0))))
                for (item in list as List<BaseFontModel>) {
                    // Each family gets a map from variant name to GoogleFont, and every GoogleFont
                    // is given the full variant array. A family with no variants still gets an
                    // entry, with an empty map.
                    val regularFontsMap = HashMap<String, GoogleFont>()
                    val regularFontArray = item.variants.toTypedArray()
                    for (weight in item.variants) {
                        regularFontsMap[weight] = GoogleFont(section.context, item.family, weight, regularFontArray)
                    }
                    items.add(FontPickerEntry(section, FontProvider(item.family, regularFontsMap, 0)))
                }
                section.refresh()
            }

            9 -> {
                // Elements that are not IconItemImpl are skipped before counting, and only the
                // first three remaining items are posted. Each update runs on the UI thread as its
                // own Runnable.
                val entries = list.mapNotNull { it as? IconItemImpl }.take(3)
                val activity = this.target as EditIconActivity
                val packItem = extra as PackItem
                for (item in entries) {
                    activity.runOnUiThread(IconUpdateRunnable(activity, item, packItem, 1))
                }
            }

            18 -> {
                val viewModel = extra as SearchViewModel
                // Each city becomes a time zone row, and both the GMT label and the offset are
                // derived from the city's timezone id. An unknown id makes TimeZone.getTimeZone
                // return GMT.
                val rows = (list as List<CityMapModel>).map { cityMapModel ->
                    val timezoneInfo = TimezoneInfo2(
                        cityMapModel.pop,
                        cityMapModel.timezone,
                        cityMapModel.city,
                        cityMapModel.country,
                        cityMapModel.province,
                        CommonUtils2.formatGmtOffset(TimeZone.getTimeZone(cityMapModel.timezone)),
                        TimeUtils.offsetOf(cityMapModel.timezone),
                        cityMapModel.lat,
                        cityMapModel.lng,
                        cityMapModel.stateAnsi,
                        cityMapModel.iso2,
                        cityMapModel.iso3
                    )
                    val row = ClockItemRow(timezoneInfo, ClockItemActionReference(viewModel, 0))
                    val itemModel = ItemModel(R.layout.item_time_zone)
                    itemModel.bind(15, row)
                    itemModel
                }
                val items = target as MutableList<Any?>
                // Rows go to the front of the target list, and then the header is inserted at
                // index 0. The list therefore reads: header, rows, then whatever it held before.
                items.addAll(0, rows)
                val header = ClockHeaderRow(viewModel.headerTitle)
                val headerModel = ItemModel(header.layoutId)
                headerModel.bind(15, header)
                items.add(0, headerModel)
                // The same combined list is appended to allItems and published through items.
                viewModel.allItems.addAll(items)
                viewModel.items.set(items)
                // The follow-up request is launched inside try, so a failure is only printed.
                // finally clears the loading flag whether or not the launch call threw.
                try {
                    FcmUtils.launchRequest(
                        viewModel.dispatcher,
                        viewModel.scope,
                        Unit,
                        ResponseHandler(viewModel, 18),
                        null,
                        24
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    viewModel.isLoading.set(false)
                }
                AppLogger.log(viewModel.tag, "getAllPopularList", "PopularList fetching completed")
            }

            else -> {
                list.toString()
                // The listener's callback and dispatch both receive the same copy, so later
                // changes to the caller's list do not reach them.
                val copy = ArrayList(list)
                val listener = target as JobListener
                listener.callback?.onResult(copy)
                JobListener.dispatch(listener, extra as String, copy)
            }
        }
    }

    fun onColorPicked(i: Int) {
        // Kind 1 builds a color resolver from the picked color. Other kinds, such as 14, ignore i
        // and pass the ValueHolder's current value to the function in target.
        when (kind) {
            1 -> {
                // The packed ARGB int is split into channels; for example, 0x80FF0000 gives alpha
                // 128, red 255, green 0 and blue 0.
                val alpha = Color.alpha(i)
                val r = Color.red(i)
                val g = Color.green(i)
                val b = Color.blue(i)
                val colorPickerHolder = this.target as ColorPickerHolder
                val setter = colorPickerHolder.onColorChange
                // In RGB mode the alpha channel is dropped and the resolver gets three decimal
                // strings; otherwise it gets four, alpha first. With the example above that is
                // [255, 0, 0] or [128, 255, 0, 0].
                val resolver = if ((this.extra as ColorModeSource).colorMode == ColorMode.RGB) {
                    RGBColorResolver(
                        ResolverInfo(
                            colorPickerHolder.key,
                            colorPickerHolder.resolverContext,
                            null,
                            listOf(r.toString(), g.toString(), b.toString()),
                            4
                        )
                    )
                } else {
                    ARGBColorResolver(
                        ResolverInfo(
                            colorPickerHolder.key,
                            colorPickerHolder.resolverContext,
                            null,
                            listOf(alpha.toString(), r.toString(), g.toString(), b.toString()),
                            4
                        )
                    )
                }
                // The new resolver is handed to the holder's setter before afterChange runs, so
                // that callback sees the updated value.
                setter.invoke(resolver)
                colorPickerHolder.afterChange.invoke()
            }

            else -> (target as (Any?) -> Any?).invoke((extra as ValueHolder).currentValue())
        }
    }

    fun onStringSelected(p1: String) {
        // Any kind other than 7, such as 13, dismisses the settings sheet with false first and
        // then forwards the string to the function in extra.
        when (kind) {
            7 -> {
                // Only "2" and "4" lead to a call, with a TabSource or ShowSource for the holder's
                // key and false. Any other string does nothing.
                if (p1 == "2") {
                    (target as (Any?, Boolean) -> Any?).invoke(TabSource((extra as OptionHolder).key), false)
                } else if (p1 == "4") {
                    (target as (Any?, Boolean) -> Any?).invoke(ShowSource((extra as OptionHolder).key), false)
                }
            }

            else -> {
                (target as SettingsBottomSheet).dismiss(false)
                (extra as (String) -> Any?).invoke(p1)
            }
        }
    }

    fun onCollectionReady(p1: Collection<String>?) {
        when (kind) {
            // Both branches copy the collection into a new HashSet, so duplicates collapse and
            // later changes to the caller's collection are not seen; they then refresh the views
            // from extra. A null collection leaves the selection unchanged.
            4 -> if (p1 != null) {
                val group = this.target as FontGroup
                group.selection = HashSet(p1)
                group.refreshViews(this.extra as View)
            }

            else -> if (p1 != null) {
                val single = this.target as FontSingle
                single.selection = HashSet(p1)
                single.refreshViews(this.extra as View)
            }
        }
    }

    fun onToggle(p1: Boolean) {
        // Kind 16 falls to the else branch, which ignores the Boolean and pushes the WeatherData
        // from extra into the OnePlus provider.
        when (kind) {
            10 -> {
                val store = this.target as PermissionStore
                // A true toggle adds the key from extra to allowedKeys, and a false one adds it to
                // blockedKeys. Assigning the result of + replaces the stored collection; the key
                // is not removed from the other one.
                if (p1) {
                    store.allowedKeys = store.allowedKeys + (this.extra as String)
                } else {
                    store.blockedKeys = store.blockedKeys + (this.extra as String)
                }
            }

            11 -> {
                // The action in target runs only when the toggle is true, but the sheet is
                // dismissed either way. Kind 12 below does the same, calling close on a
                // BaseBottomSheet instead.
                if (p1) {
                    (target as () -> Any?).invoke()
                }
                (extra as SettingsBottomSheet).dismiss(true)
            }

            12 -> {
                if (p1) {
                    (target as () -> Any?).invoke()
                }
                (extra as BaseBottomSheet).close(true)
            }

            else -> (target as OnePlusWeatherDataProvider).update(extra as WeatherData)
        }
    }
}
