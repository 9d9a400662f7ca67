/*
 * None of these classes declares a member, and none of the generic ones uses its type parameter.
 */
package api.model2.weather

// Response models of the weather service (WeatherApiService): hourly, realtime, daily, minutely.

class HourlyResponse<T>

class HourlyResult

class PlayerDialog<T>

class AdFragment

class DailyResponse<T>

class DailyResult

class MinutelyResponse<T>

class MinutelyResult
