/*
 * Groups three shared values as properties of one settings instance.
 */
package typography

class SettingsDefaults {
    val headlineTiny = HeadlineTiny
    val bodyTiny = BodyTiny
    val headExtraBold = HeadExtraBold
}
