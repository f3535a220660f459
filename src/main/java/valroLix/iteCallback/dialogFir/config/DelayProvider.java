package valroLix.iteCallback.dialogFir.config;

import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

/** The remote config under the name this package's callers use. */
public class DelayProvider extends RemoteConfig {
}
