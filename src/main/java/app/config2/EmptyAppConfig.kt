/*
 * Declares a configuration class that inherits BaseAppConfig unchanged.
 */
package app.config2

import base.app.config.BaseAppConfig

class EmptyAppConfig : BaseAppConfig()
